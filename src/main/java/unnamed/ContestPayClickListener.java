/*
 * Click handler that starts a contest payment. On click it logs an analytics event with the stored
 * bundle and context, and switches the button into its loading state. It then reads the contest id
 * from the fragment's view model and posts it as contest_id to the contests/pay endpoint. The
 * stored success and failure callbacks are not called here; they are wrapped in a
 * PayResponseHandler that receives the request's outcome.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.loopj.android.http.AsyncHttpClient;
import com.brinetia.brinetia.api.model.RequestParams2;
import com.brinetia.brinetia.component.controller.button.PressableButton;
import com.brinetia.brinetia.view.fragment.contest.ContestDetailsFragment;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import com.brinetia.brinetia.model.singleton.analytics.Analytics;

public final class ContestPayClickListener implements View.OnClickListener {
	public final Bundle analyticsArgs;
	public final Context context;
	public final PressableButton button;
	public final ContestDetailsFragment fragment;
	public final Function0 onSuccess;
	public final TriFunction onFailure;

	@Override
	public final void onClick(View view) {
		Bundle bundle = this.analyticsArgs;
		Context context = this.context;
		PressableButton pressableButton = this.button;
		ContestDetailsFragment contestDetailsFragment = this.fragment;
		Function0 function0 = this.onSuccess;
		TriFunction triFunction = this.onFailure;
		Intrinsics.checkNotNullParameter(pressableButton, "$button");
		Intrinsics.checkNotNullParameter(contestDetailsFragment, "");
		Intrinsics.checkNotNullParameter(function0, "$onSuccess");
		Intrinsics.checkNotNullParameter(triFunction, "$onFailure");
		Analytics.INSTANCE.logEvent("CONTESTS_DETAILS_PAY_CONFIRM", bundle, context);
		// The layout is fitted and loading starts before the request is built, so the button
		// already shows progress when the post is sent.
		pressableButton.fitTopLayout();
		pressableButton.startLoading();

		Contest contest = ContestCache.instance;
		Intrinsics.checkNotNullExpressionValue(context, "context");
		int i = ContestDetailsFragment.STATUS_NONE;
		String contestId = contestDetailsFragment.getViewModel().getContestId();

		RequestHelper requestHelper = new RequestHelper(context);
		// Which of onSuccess or onFailure runs is decided by PayResponseHandler, not by this
		// listener.
		PayResponseHandler payResponseHandler = new PayResponseHandler(function0, triFunction);

		RequestParams2 requestParams2 = new RequestParams2();
		requestParams2.put("contest_id", contestId);

		AsyncHttpClient client = ApiClient.client;
		// The base URL comes from a RequestHelper built on the click's context, and the response
		// goes to payResponseHandler rather than back to onClick.
		ApiClient.post("contests/pay", requestHelper.url, requestParams2, payResponseHandler);
	}

	public ContestPayClickListener(Bundle bundle, Context context, PressableButton pressableButton, ContestDetailsFragment contestDetailsFragment, Function0 function0, TriFunction triFunction) {
		this.analyticsArgs = bundle;
		this.context = context;
		this.button = pressableButton;
		this.fragment = contestDetailsFragment;
		this.onSuccess = function0;
		this.onFailure = triFunction;
	}
}
