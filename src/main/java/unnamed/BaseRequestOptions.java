/*
 * Holds the settings of an image request as mutable fields, with a bit in flags for each setting
 * changed explicitly, so apply can merge one options object into another field by field. The
 * mutators follow the same order: if isAutoCloneEnabled is set, the method reruns itself on a
 * clone and returns that copy; otherwise it writes the field, sets the field's bit, checks the
 * lock and returns this. Decode options live in options.values and per-resource-class
 * transformations live in transformations. clone copies both maps, so copies never share them.
 * equals and hashCode compare values, not flags.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public abstract class BaseRequestOptions<T extends BaseRequestOptions<T>> implements Cloneable {
    public float sizeMultiplier;
    /**
     * Bits recording which fields were set explicitly, as apply reads them: 2 sizeMultiplier, 4
     * diskCacheStrategy, 8 priority, 0x10/0x20 placeholder drawable/id, 0x40/0x80 fallback
     * drawable/id, 0x100 isMemoryCacheable, 0x200 override size, 0x400 signature, 0x800
     * transformations, 0x1000 resourceClass, 0x2000/0x4000 error drawable/id, 0x8000 theme,
     * 0x10000 isTransformationAllowed, 0x20000 isTransformationRequired, 0x40000
     * isScaleOnlyDownsampling, 0x80000 isOnlyRetrieveFromCache, 0x100000 isLockedForRetrieval.
     */
    public int flags;
    public com.bumptech.glide.load.engine.m diskCacheStrategy;
    public boolean isMemoryCacheable;
    public int overrideHeight;
    public int overrideWidth;
    public DigestKey signature;
    public boolean isTransformationRequired;
    public DecodeOptions options;
    public HashCachingArrayMap transformations;
    public Class resourceClass;
    public Resources.Theme theme;
    public Drawable placeholderDrawable;
    public Priority2 priority;
    /**
     * When true and auto-clone is off, every mutator ends in an IllegalStateException from
     * ensureNotLocked; clone resets it to false on the copy.
     */
    public boolean isLocked;
    /**
     * When true, each mutator leaves this instance untouched and returns a modified clone instead;
     * clone turns the flag off on the copy, so the recursion stops after one level.
     */
    public boolean isAutoCloneEnabled;
    public int placeholderId;
    public int fallbackId;
    public Drawable fallbackDrawable;
    public int errorId;
    public boolean isTransformationAllowed;
    public boolean isScaleOnlyDownsampling;
    public boolean isOnlyRetrieveFromCache;
    public boolean isLockedForRetrieval;
    public boolean isTransformationUnset;
    public Drawable errorPlaceholder;

    /**
     * flags starts at zero, so applying a freshly constructed instance copies none of its fields;
     * only its options entries are merged.
     */
    public BaseRequestOptions() {
        this.sizeMultiplier = 1.0f;
        this.diskCacheStrategy = com.bumptech.glide.load.engine.m.c;
        this.priority = Priority2.NORMAL;
        this.isMemoryCacheable = true;
        this.overrideWidth = -1;
        this.overrideHeight = -1;
        this.signature = DefaultSignature.INSTANCE;
        this.isTransformationAllowed = true;
        this.options = new DecodeOptions();
        this.transformations = new HashCachingArrayMap<>();
        this.resourceClass = Object.class;
        this.isTransformationUnset = true;
    }

    /**
     * Records the strategy under the a_4 option, then adds the transformation as optional, with
     * isRequired false.
     */
    public final BaseRequestOptions transform(com.bumptech.glide.load.resource.bitmap.b strategy, BitmapTransform transformation) {
        if (this.isAutoCloneEnabled) {
            return this.clone().transform(strategy, transformation);
        }
        this.set(com.bumptech.glide.load.resource.bitmap.b.a_4, strategy);
        return this.transformBy(transformation, false);
    }

    /**
     * Registers one transformation for four resource classes: Bitmap directly, Drawable and
     * BitmapDrawable through one shared e wrapper, and the gif b class through a d wrapper, all
     * with the same isRequired.
     */
    public final BaseRequestOptions transformBy(ImageTransform transformation, boolean isRequired) {
        if(this.isAutoCloneEnabled) {
            return this.clone().transformBy(transformation, isRequired);
        }
        com.bumptech.glide.load.resource.bitmap.e drawableTransformation = new com.bumptech.glide.load.resource.bitmap.e(transformation, isRequired);
        this.addTransformation(Bitmap.class, transformation, isRequired);
        this.addTransformation(Drawable.class, drawableTransformation, isRequired);
        this.addTransformation(BitmapDrawable.class, drawableTransformation, isRequired);
        this.addTransformation(com.bumptech.glide.load.resource.gif.b.class, new com.bumptech.glide.load.resource.gif.d(transformation), isRequired);
        this.ensureNotLocked();
        return this;
    }

    /**
     * Replaces any transformation already stored for the same class key, so a second call for
     * Bitmap overwrites the first. The call sets bits 0x800 and 0x10000 and re-enables
     * transformations. A required call also sets 0x20000, but a later optional call does not clear
     * isTransformationRequired.
     */
    public final BaseRequestOptions addTransformation(Class type, ImageTransform transformation, boolean isRequired) {
        if(this.isAutoCloneEnabled) {
            return this.clone().addTransformation(type, transformation, isRequired);
        }
        Guards.checkNotNull(transformation);
        this.transformations.put(type, transformation);
        int updatedFlags = this.flags | 0x800;
        this.isTransformationAllowed = true;
        this.flags = updatedFlags | 0x10000;
        this.isTransformationUnset = false;
        if(isRequired) {
            this.flags |= 0x20000;
            this.isTransformationRequired = true;
        }
        this.ensureNotLocked();
        return this;
    }

    /**
     * Merges other into this. Only fields whose bit is set in other.flags are copied; then other's
     * bits are ORed into this.flags and other's options entries are added, overwriting entries
     * with equal keys.
     */
    public BaseRequestOptions apply(BaseRequestOptions other) {
        if(this.isAutoCloneEnabled) {
            return this.clone().apply(other);
        }
        if(BaseRequestOptions.isSet(other.flags, 2)) {
            this.sizeMultiplier = other.sizeMultiplier;
        }
        if(BaseRequestOptions.isSet(other.flags, 0x40000)) {
            this.isScaleOnlyDownsampling = other.isScaleOnlyDownsampling;
        }
        if(BaseRequestOptions.isSet(other.flags, 0x100000)) {
            this.isLockedForRetrieval = other.isLockedForRetrieval;
        }
        if(BaseRequestOptions.isSet(other.flags, 4)) {
            this.diskCacheStrategy = other.diskCacheStrategy;
        }
        if(BaseRequestOptions.isSet(other.flags, 8)) {
            this.priority = other.priority;
        }
        // A placeholder's drawable and its resource id are exclusive: taking one zeroes or nulls
        // the other and clears its bit. Example: this has placeholderId set (0x20) and other sets
        // placeholderDrawable (0x10); after apply, placeholderId is 0 and flags holds 0x10 without
        // 0x20.
        if(BaseRequestOptions.isSet(other.flags, 16)) {
            this.placeholderDrawable = other.placeholderDrawable;
            this.placeholderId = 0;
            this.flags &= -33;
        }
        if(BaseRequestOptions.isSet(other.flags, 0x20)) {
            this.placeholderId = other.placeholderId;
            this.placeholderDrawable = null;
            this.flags &= -17;
        }
        // The fallback pair (0x40/0x80) and the error pair (0x2000/0x4000) follow the same
        // exclusive rule.
        if(BaseRequestOptions.isSet(other.flags, 0x40)) {
            this.fallbackDrawable = other.fallbackDrawable;
            this.fallbackId = 0;
            this.flags &= -129;
        }
        if(BaseRequestOptions.isSet(other.flags, 0x80)) {
            this.fallbackId = other.fallbackId;
            this.fallbackDrawable = null;
            this.flags &= -65;
        }
        if(BaseRequestOptions.isSet(other.flags, 0x100)) {
            this.isMemoryCacheable = other.isMemoryCacheable;
        }
        // Width and height travel together under one bit.
        if(BaseRequestOptions.isSet(other.flags, 0x200)) {
            this.overrideHeight = other.overrideHeight;
            this.overrideWidth = other.overrideWidth;
        }
        if(BaseRequestOptions.isSet(other.flags, 0x400)) {
            this.signature = other.signature;
        }
        if(BaseRequestOptions.isSet(other.flags, 0x1000)) {
            this.resourceClass = other.resourceClass;
        }
        if(BaseRequestOptions.isSet(other.flags, 0x2000)) {
            this.errorPlaceholder = other.errorPlaceholder;
            this.errorId = 0;
            this.flags &= -16385;
        }
        if(BaseRequestOptions.isSet(other.flags, 0x4000)) {
            this.errorId = other.errorId;
            this.errorPlaceholder = null;
            this.flags &= -8193;
        }
        if(BaseRequestOptions.isSet(other.flags, 0x8000)) {
            this.theme = other.theme;
        }
        if(BaseRequestOptions.isSet(other.flags, 0x10000)) {
            this.isTransformationAllowed = other.isTransformationAllowed;
        }
        if(BaseRequestOptions.isSet(other.flags, 0x20000)) {
            this.isTransformationRequired = other.isTransformationRequired;
        }
        // Transformations merge per class: other's entry replaces this one's for the same class,
        // while other classes keep their own.
        if(BaseRequestOptions.isSet(other.flags, 0x800)) {
            this.transformations.putAll(other.transformations);
            this.isTransformationUnset = other.isTransformationUnset;
        }
        if(BaseRequestOptions.isSet(other.flags, 0x80000)) {
            this.isOnlyRetrieveFromCache = other.isOnlyRetrieveFromCache;
        }
        // Runs after all copying: if the merged result disallows transformations, every stored one
        // is dropped, bits 0x800 and 0x20000 are cleared and isTransformationUnset returns to
        // true.
        if(!this.isTransformationAllowed) {
            this.transformations.clear();
            this.flags &= -2049;
            this.isTransformationRequired = false;
            this.flags &= -131073;
            this.isTransformationUnset = true;
        }
        this.flags |= other.flags;
        this.options.values.putAll(other.options.values);
        this.ensureNotLocked();
        return this;
    }

    /**
     * Same steps as transform but with the fixed strategy b_5, and the transformation is
     * registered as required.
     */
    public final BaseRequestOptions centerInside(CenterInsideTransform transformation) {
        com.bumptech.glide.load.resource.bitmap.b strategy = com.bumptech.glide.load.resource.bitmap.b.b_5;
        if(this.isAutoCloneEnabled) {
            return this.clone().centerInside(transformation);
        }
        this.set(com.bumptech.glide.load.resource.bitmap.b.a_4, strategy);
        return this.transformBy(transformation, true);
    }

    @Override
    public BaseRequestOptions clone() {
        try {
            BaseRequestOptions copy = (BaseRequestOptions)super.clone();
            copy.options = new DecodeOptions();
            copy.options.values.putAll(this.options.values);
            copy.transformations = new HashCachingArrayMap<>();
            copy.transformations.putAll(this.transformations);
            copy.isLocked = false;
            copy.isAutoCloneEnabled = false;
            return copy;
        }
        catch(CloneNotSupportedException e) {
            // Cannot occur because the class implements Cloneable; wrapping it keeps clone free of
            // checked exceptions.
            throw new RuntimeException(e);
        }
    }

    public final BaseRequestOptions disableMemoryCache() {
        if(this.isAutoCloneEnabled) {
            return this.clone().disableMemoryCache();
        }
        this.isMemoryCacheable = false;
        // The bit makes apply copy this false value onto a target.
        this.flags |= 0x100;
        this.ensureNotLocked();
        return this;
    }

    public final BaseRequestOptions setOnlyRetrieveFromCache() {
        if(this.isAutoCloneEnabled) {
            return this.clone().setOnlyRetrieveFromCache();
        }
        // Writes isLockedForRetrieval under bit 0x100000, a field that equals and hashCode do not
        // compare.
        this.isLockedForRetrieval = true;
        this.flags |= 0x100000;
        this.ensureNotLocked();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof BaseRequestOptions) {
            BaseRequestOptions other = (BaseRequestOptions) o;
            if (Float.compare(other.sizeMultiplier, this.sizeMultiplier) == 0 && this.placeholderId == other.placeholderId
                    && com.bumptech.glide.util.f.b(this.placeholderDrawable, other.placeholderDrawable)
                    && this.fallbackId == other.fallbackId
                    && com.bumptech.glide.util.f.b(this.fallbackDrawable, other.fallbackDrawable)
                    && this.errorId == other.errorId
                    && com.bumptech.glide.util.f.b(this.errorPlaceholder, other.errorPlaceholder)
                    && this.isMemoryCacheable == other.isMemoryCacheable && this.overrideHeight == other.overrideHeight
                    && this.overrideWidth == other.overrideWidth
                    && this.isTransformationRequired == other.isTransformationRequired
                    && this.isTransformationAllowed == other.isTransformationAllowed
                    && this.isScaleOnlyDownsampling == other.isScaleOnlyDownsampling
                    && this.isOnlyRetrieveFromCache == other.isOnlyRetrieveFromCache
                    && this.diskCacheStrategy.equals(other.diskCacheStrategy) && this.priority == other.priority
                    && this.options.equals(other.options) && this.transformations.equals(other.transformations)
                    && this.resourceClass.equals(other.resourceClass)
                    && com.bumptech.glide.util.f.b(this.signature, other.signature)
                    && com.bumptech.glide.util.f.b(this.theme, other.theme)) {
                return true;
            }
        }
        return false;
    }

    public final BaseRequestOptions setResourceClass(Class resourceClass) {
        if(this.isAutoCloneEnabled) {
            return this.clone().setResourceClass(resourceClass);
        }
        this.resourceClass = resourceClass;
        this.flags |= 0x1000;
        this.ensureNotLocked();
        return this;
    }

    public final BaseRequestOptions diskCacheStrategy(com.bumptech.glide.load.engine.m strategy) {
        if(this.isAutoCloneEnabled) {
            return this.clone().diskCacheStrategy(strategy);
        }
        this.diskCacheStrategy = strategy;
        this.flags |= 4;
        this.ensureNotLocked();
        return this;
    }

    public final BaseRequestOptions signature(SignatureKey key) {
        if(this.isAutoCloneEnabled) {
            return this.clone().signature(key);
        }
        this.signature = key;
        this.flags |= 0x400;
        this.ensureNotLocked();
        return this;
    }

    @Override
    public int hashCode() {
        return com.bumptech.glide.util.f.g(com.bumptech.glide.util.f.g(com.bumptech.glide.util.f.g(com.bumptech.glide.util.f.g(com.bumptech.glide.util.f.g(com.bumptech.glide.util.f.g(com.bumptech.glide.util.f.g(com.bumptech.glide.util.f.h(com.bumptech.glide.util.f.h(com.bumptech.glide.util.f.h(com.bumptech.glide.util.f.h((com.bumptech.glide.util.f.h(com.bumptech.glide.util.f.g(com.bumptech.glide.util.f.g(com.bumptech.glide.util.f.g((Float.floatToIntBits(this.sizeMultiplier) + 0x20f) * 0x1F + this.placeholderId, this.placeholderDrawable) * 0x1F + this.fallbackId, this.fallbackDrawable) * 0x1F + this.errorId, this.errorPlaceholder), this.isMemoryCacheable) * 0x1F + this.overrideHeight) * 0x1F + this.overrideWidth, this.isTransformationRequired), this.isTransformationAllowed), this.isScaleOnlyDownsampling), this.isOnlyRetrieveFromCache), this.diskCacheStrategy), this.priority), this.options), this.transformations), this.resourceClass), this.signature), this.theme);
    }

    /**
     * Width and height are stored as given; the constructor sets both to -1 before any override.
     */
    public final BaseRequestOptions override(int width, int height) {
        if(this.isAutoCloneEnabled) {
            return this.clone().override(width, height);
        }
        this.overrideHeight = height;
        this.overrideWidth = width;
        this.flags |= 0x200;
        this.ensureNotLocked();
        return this;
    }

    public final BaseRequestOptions priority(Priority2 priority) {
        if(this.isAutoCloneEnabled) {
            return this.clone().priority(priority);
        }
        Guards.checkNotNull(priority);
        this.priority = priority;
        this.flags |= 8;
        this.ensureNotLocked();
        return this;
    }

    public final void ensureNotLocked() {
        if(this.isLocked) {
            throw new IllegalStateException("You cannot modify locked T, consider clone()");
        }
    }

    /**
     * Stores value under option in options.values, replacing any earlier value for that key; apply
     * later copies all these entries to a target regardless of flags.
     */
    public final BaseRequestOptions set(com.bumptech.glide.load.h option, Object value) {
        if(this.isAutoCloneEnabled) {
            return this.clone().set(option, value);
        }
        Guards.checkNotNull(option);
        this.options.values.put(option, value);
        this.ensureNotLocked();
        return this;
    }

    /**
     * True when any bit of flag is set in flags; for example, isSet(0x820, 0x800) is true and
     * isSet(0x820, 0x400) is false.
     */
    public static boolean isSet(int flags, int flag) {
        return (flags & flag) != 0;
    }
}
