package com.brinetia.brinetia.model.singleton.analytics

import android.accessibilityservice.AccessibilityServiceInfo
import android.content.Context
import android.os.Bundle
import android.view.accessibility.AccessibilityManager
import com.brinetia.brinetia.util.storage.PrefUtils
import com.google.gson.reflect.TypeToken
import java.util.LinkedList

/**
 * What the analytics know of an enabled accessibility service.
 */
data class AccessibilityServiceData(
    val id: String?,
    val packageNames: String?,
    val description: String?,
    val javaClass: String?,
    val resolvePackageName: String?,
    val permission: String?,
    val packageName: String?,
    val name: String?,
    val processName: String?,
    val applicationInfo: String?,
)

/**
 * Where the accessibility report reads the services it has seen and the ones enabled now, and
 * where it logs them (replaced in tests).
 */
interface AccessibilityDependencyProvider {
    fun getSeenServices(context: Context): List<AccessibilityServiceData>

    fun getEnabledServicesData(context: Context): List<AccessibilityServiceData>

    fun logEvent(eventName: String, bundle: Bundle)
}

class AccessibilityDependencyProviderImpl : AccessibilityDependencyProvider {

    override fun getSeenServices(context: Context): List<AccessibilityServiceData> =
        PrefUtils.getGenericList("ACCESSIBILITY_SERVICES_SEEN", object : TypeToken<LinkedList<AccessibilityServiceData>>() {})

    override fun getEnabledServicesData(context: Context): List<AccessibilityServiceData> {
        val manager = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager ?: return emptyList()
        return manager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_ALL_MASK).map { info ->
            val serviceInfo = info.resolveInfo?.serviceInfo
            AccessibilityServiceData(
                id = info.id,
                packageNames = info.packageNames?.joinToString(","),
                description = info.loadDescription(context.packageManager),
                javaClass = info.javaClass.name,
                resolvePackageName = info.resolveInfo?.resolvePackageName,
                permission = serviceInfo?.permission,
                packageName = serviceInfo?.packageName,
                name = serviceInfo?.name,
                processName = serviceInfo?.processName,
                applicationInfo = serviceInfo?.applicationInfo?.toString(),
            )
        }
    }

    override fun logEvent(eventName: String, bundle: Bundle) = Analytics.logEvent(eventName, bundle)
}
