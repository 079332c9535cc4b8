/*
 * Thin static wrappers that each forward exactly one call to a newer Android platform API (image
 * decoding, notification styling, expedited jobs, package checksums, render effects, content
 * receiving) and add no logic of their own. The class is abstract and has only static methods, so
 * callers never create an instance.
 */
package unnamed;

import android.app.Notification;
import android.app.job.JobInfo;
import android.content.pm.PackageManager;
import android.graphics.ImageDecoder;
import android.graphics.RenderEffect;
import android.graphics.RenderNode;
import android.view.OnReceiveContentListener;
import android.view.View;

import com.google.android.gms.internal.ads.zzaqp;

import java.security.cert.CertificateEncodingException;
import java.util.ArrayList;

public abstract class AndroidApi
{
    public static ImageDecoder.Source createImageSource(byte[] data)
    {
        return ImageDecoder.createSource(data);
    }

    public static void setActionAuthenticationRequired(
            Notification.Action.Builder builder, boolean isAuthenticationRequired)
    {
        builder.setAuthenticationRequired(isAuthenticationRequired);
    }

    public static void setPictureContentDescription(
            Notification.BigPictureStyle bigPictureStyle,
            CharSequence contentDescription)
    {
        bigPictureStyle.setContentDescription(contentDescription);
    }

    public static void showPictureWhenCollapsed(
            Notification.BigPictureStyle bigPictureStyle, boolean showWhenCollapsed)
    {
        bigPictureStyle.showBigPictureWhenCollapsed(showWhenCollapsed);
    }

    /**
     * Always marks the job expedited; this method offers no way to clear the flag.
     */
    public static void setJobExpedited(JobInfo.Builder builder)
    {
        builder.setExpedited(true);
    }

    public static void requestPackageChecksums(PackageManager packageManager, String name, ArrayList trustedInstallers, zzaqp listener)
            throws PackageManager.NameNotFoundException, CertificateEncodingException
    {
        // Requests checksums for the named package without its splits (false), with a
        // required-type mask of 8, reporting to the given listener; trustedInstallers is passed
        // through unchanged and lookup exceptions propagate to the caller.
        packageManager.requestChecksums(name, false, 8, trustedInstallers, listener);
    }

    public static void setRenderEffect(RenderNode renderNode, RenderEffect effect)
    {
        renderNode.setRenderEffect(effect);
    }

    public static void setContentReceiveListener(
            View view, String[] mimeTypes, OnReceiveContentListener listener)
    {
        view.setOnReceiveContentListener(mimeTypes, listener);
    }
}
