/*
 * Groups sixteen empty static final nested classes with no members or behavior, so only their
 * distinct types exist.
 */
package unnamed;

public final class Markers3 {

    /**
     * None of these classes declares a constructor, field or method, so each has only the implicit
     * public no-argument constructor.
     */
    public static final class GcmNetworkManagerInitializedMarker {
    }

    public static final class NetworkManagerImplMarker {
    }

    public static final class RetryMarker {
    }

    public static final class ScheduleMarker {
    }

    public static final class TagMarker {
    }

    public static final class WorkManagerGcmDispatcherMarker {
    }

    public static final class HasMetadataCompatMarker {
    }

    public static final class HasPlaybackStateCompatMarker {
    }

    public static final class HasStateMarker {
    }

    public static final class HasTagsMarker {
    }

    public static final class HasAddQueueItemMarker {
    }

    public static final class HasAddQueueItemsMarker {
    }

    public static final class HasMoveQueueItemMarker {
    }

    public static final class HasRemoveQueueItemMarker {
    }

    public static final class HasSetRatingStyleMarker {
    }

    public static final class AdditionalMarker {
    }
}
