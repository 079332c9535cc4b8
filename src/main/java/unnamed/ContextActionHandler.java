/*
 * One handler class serves three unrelated callbacks, and owner, payload and secondary mean
 * something different in each. saveAndSchedule treats them as an upload runner, a target and an
 * entry: it persists the entry and then schedules the target. The dialog callback p branches on
 * mode: mode 2 opens AvatarActivity for a given avatar URL and name. Any other mode does the same
 * from a RewardDelegate and then runs onBackPressed 200 ms later. then checks a fetched remote
 * config against the active one and passes the fetched config through the cache's task chain only
 * when it is new.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.brinetia.brinetia.R;
import com.brinetia.brinetia.view.activity.user.AvatarActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import com.brinetia.brinetia.model.singleton.analytics.Analytics;

public final class ContextActionHandler implements SyncGuard.Section, Continuation, com.afollestad.materialdialogs.i.l {
    /**
     * Selects the branch in p, where 2 means the avatar-URL case and anything else the reward
     * case; saveAndSchedule and then ignore it.
     */
    public final int mode;
    /**
     * Each method casts owner, payload and secondary to the types it expects, so objects that
     * don't match the callback invoked cause a ClassCastException.
     */
    public final Object owner;
    public final Object payload;
    public final Object secondary;

    @Override
    public final Object saveAndSchedule() {
        UploadRunner runner = (UploadRunner) this.owner;
        com.google.android.datatransport.runtime.l target = (com.google.android.datatransport.runtime.l) this.payload;
        com.google.android.datatransport.runtime.f entry = (com.google.android.datatransport.runtime.f) this.secondary;
        runner.clock.persist(target, entry);
        runner.store.schedule(target, 1);
        // The section yields null, so callers receive no result from it.
        return null;
    }

    @Override
    public final void p(com.afollestad.materialdialogs.i dialog, Sign action) {
        int i = this.mode;
        boolean z = true;
        Activity activity = null;
        switch (i) {
            case 2:
                Context context = (Context) this.owner;
                String avatarUrl = (String) this.payload;
                String avatarName = (String) this.secondary;
                Intrinsics.checkNotNullParameter(context, "$this_with");
                Intrinsics.checkNotNullParameter(avatarUrl, "$avatarUrl");
                Intrinsics.checkNotNullParameter(avatarName, "$avatarName");
                Intrinsics.checkNotNullParameter(dialog, "<anonymous parameter 0>");
                // The avatar name goes into the event bundle under AVATAR_NAME.
                Analytics.INSTANCE.logEvent("PROFILE_FROM_AVATAR_BUY", BuilderFactory.bundleOf("AVATAR_NAME", avatarName));

                // The extras carry the avatar URL under to_avatar and a true to_profile flag for
                // AvatarActivity.
                Intent intent = new Intent(context, AvatarActivity.class)
                        .putExtra("to_avatar", avatarUrl)
                        .putExtra("to_profile", true);
                Intrinsics.checkNotNullExpressionValue(intent, "Intent(this, AvatarActiv\u2026ctivity.TO_PROFILE, true)");
                context.startActivity(intent);

                // The slide-up transition can only be applied to an Activity; for any other
                // context, activity stays null and the transition is skipped.
                if (!(context instanceof Activity)) {
                    z = false;
                }
                if (z) {
                    activity = (Activity) context;
                }
                if (activity != null) {
                    activity.overridePendingTransition(R.anim.slide_from_bottom, R.anim.nothing);
                }
                return;

            default:
                final Context context1 = (Context) this.owner;
                final RewardDelegate reward = (RewardDelegate) this.payload;
                final Function0 onBackPressed = (Function0) this.secondary;
                Intrinsics.checkNotNullParameter(context1, "$context");
                Intrinsics.checkNotNullParameter(reward, "$reward");
                Intrinsics.checkNotNullParameter(onBackPressed, "$onBackPressed");
                Intrinsics.checkNotNullParameter(dialog, "<anonymous parameter 0>");
                Bundle bundle = new Bundle();
                // Unlike mode 2, which receives the name directly, this branch formats the
                // reward's description with the context and logs that as the avatar name.
                bundle.putString("AVATAR_NAME", reward.formatDescription(context1).toString());
                Analytics.INSTANCE.logEvent("PROFILE_FROM_AVATAR_BUY", bundle);

                // The reward's subtitle is sent as the to_avatar value.
                Intent intent1 = new Intent(context1, AvatarActivity.class)
                        .putExtra("to_avatar", reward.getSubtitle())
                        .putExtra("to_profile", true);
                Intrinsics.checkNotNullExpressionValue(intent1, "Intent(context, AvatarAc\u2026ctivity.TO_PROFILE, true)");
                context1.startActivity(intent1);

                if (!(context1 instanceof Activity)) {
                    z = false;
                }
                if (z) {
                    activity = (Activity) context1;
                }
                if (activity != null) {
                    activity.overridePendingTransition(R.anim.slide_from_bottom, R.anim.nothing);
                }

                // onBackPressed is posted to the main looper, wrapped in ActionRunnable3 with mode
                // 1, and runs 200 ms after the activity was started.
                new Handler(Looper.getMainLooper()).postDelayed(new ActionRunnable3(1, onBackPressed), 200L);
                return;
        }
    }

    @Override
    public final Object then(Task task) {
        RemoteConfigFetchTask remoteConfigFetchTask = (RemoteConfigFetchTask) this.owner;
        Task task2 = (Task) this.payload;
        Task task3 = (Task) this.secondary;
        // Dereferences owner, so a null owner throws here before any task is read.
        remoteConfigFetchTask.getClass();
        
        // If the fetch failed or gave no config, nothing is passed on and the result is a
        // completed FALSE task.
        if (task2.isSuccessful() && task2.getResult() != null) {
            com.google.firebase.remoteconfig.internal.ConfigContainer fetchedConfig = (com.google.firebase.remoteconfig.internal.ConfigContainer) task2.getResult();
            if (task3.isSuccessful()) {
                com.google.firebase.remoteconfig.internal.ConfigContainer activeConfig = (com.google.firebase.remoteconfig.internal.ConfigContainer) task3.getResult();
                // The fetched config counts as new when there is no active config or the two fetch
                // times differ; equal fetch times give FALSE. If the active-config task failed,
                // this check is skipped and the fetched config goes ahead.
                boolean z = activeConfig == null || !fetchedConfig.getFetchTime().equals(activeConfig.getFetchTime());
                if (!z) {
                    return Tasks.forResult(Boolean.FALSE);
                }
            }
            com.google.firebase.remoteconfig.internal.ConfigCacheClient cache = remoteConfigFetchTask.defaultsCache;
            // Both cache steps run on the cache's executor a_6; the last step runs on the fetch
            // task's executor through ConfigFetchContinuation, whose result becomes the returned
            // task's value.
            Task callTask = Tasks.call(cache.a_6, new ConfigFetchCallable(cache, fetchedConfig, 0));
            return callTask.onSuccessTask(cache.a_6, new com.google.android.exoplayer2.trackselection.c(cache, fetchedConfig))
                    .continueWith(remoteConfigFetchTask.executor, new ConfigFetchContinuation(remoteConfigFetchTask));
        }
        return Tasks.forResult(Boolean.FALSE);
    }

    /**
     * Arguments are stored as given; the caller must choose objects whose types match the callback
     * that will later be invoked.
     */
    public ContextActionHandler(int i, Object owner, Object payload, Object secondary) {
        this.mode = i;
        this.owner = owner;
        this.payload = payload;
        this.secondary = secondary;
    }
}
