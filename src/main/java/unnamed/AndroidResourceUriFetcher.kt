/*
 * Rewrites android.resource URIs that name a resource by type and name into the numeric form
 * package/id, using the target package's Resources to look up the ID. As a Coil Mapper, it returns
 * null to leave any other URI unchanged.
 */
package unnamed

import android.content.ContentResolver
import android.net.Uri
import androidx.core.net.toUri
import coil.map.Mapper
import coil.request.Options

class AndroidResourceUriFetcher : Mapper<Uri, Uri> {

    override fun map(data: Uri, options: Options): Uri? {
        val packageName = data.authority
        // Only URIs with this scheme, a non-blank authority and exactly two path segments are
        // rewritten. A numeric URI such as package/123 has one segment and passes through.
        if (data.scheme != ContentResolver.SCHEME_ANDROID_RESOURCE || packageName.isNullOrBlank() ||
            data.pathSegments.size != 2) {
            return null
        }

        // Try to parse the path segments as a resource ID.
        val resources = options.context.packageManager.getResourcesForApplication(packageName)
        // Segment 0 is the type and segment 1 the name. For example, drawable/icon becomes
        // getIdentifier("icon", "drawable", pkg), which returns 0 when nothing matches.
        val id = resources.getIdentifier(data.pathSegments[1], data.pathSegments[0], packageName)
        if (id == 0) {
            error("Invalid android.resource URI: $data")
        }

        return "${ContentResolver.SCHEME_ANDROID_RESOURCE}://$packageName/$id".toUri()
    }

}
