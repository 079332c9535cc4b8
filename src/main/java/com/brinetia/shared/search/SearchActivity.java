/*
 * Runs a search screen that fetches suggestions while the user types, runs full searches for users
 * or games on the keyboard search action or from the trending and category intent extras, and
 * pages in more results as the list nears its end. The current search is tracked in the shared
 * fields lastQuery, lastEndpoint and latestCallback. Each response handler checks itself against
 * them and drops the response if a newer search has replaced it. showOnlySelectedView switches
 * between the loading spinner and the views in searchViews. Four paging flags decide when the
 * PaginatedRecycler's getMoreItems callback may fetch another page.
 */
package com.brinetia.shared.search;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.support.v4.widget.TextViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.brinetia.shared.BrinetiaActivity;
import com.brinetia.shared.R;
import com.brinetia.shared.analytics.Analytics;
import com.brinetia.shared.fontviews.TypeFaceManager;
import com.brinetia.shared.game.Game;
import com.brinetia.shared.imageutils.LoadSpinner;
import com.brinetia.shared.invite.InviteHelper;
import com.brinetia.shared.io.CommunicationManager;
import com.brinetia.shared.io.BrinetiaHttpResponseHandler;
import com.brinetia.shared.io.BrinetiaServerResponse;
import com.brinetia.shared.pagination.PaginatedRecycler;
import com.brinetia.shared.search.searchtiles.GameCategoryAdapter;
import com.brinetia.shared.search.searchtiles.SearchResultAdapter;
import com.brinetia.shared.search.searchtiles.SuggestionAdapter;
import com.brinetia.shared.stringutils.JSONParser;
import com.brinetia.shared.user.FollowingAndBlockManager;
import com.brinetia.shared.user.User;
import com.brinetia.shared.utils.Keyboard;
import com.brinetia.shared.utils.BrinetiaErrorDialog;
import com.brinetia.shared.views.ShrinkableFuturaButton;
import com.brinetia.shared.views.UserListAdapter;
import com.brinetia.shared.views.recyclerviews.UserListObject;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.json.JSONArray;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Besides its own views, the activity owns one adapter at a time in searchAdapter. For game
 * searches that adapter is a SearchResultAdapter made once in onCreate; for user searches it is a
 * new UserListAdapter made on each successful search.
 */
public class SearchActivity extends BrinetiaActivity
{
    // Search defaults
    public static final int USER_RESULT_SIZE = 12;
    public static final int GAME_RESULT_SIZE = 15;
    /**
     * The same delay is also used to postpone focus and keyboard changes in onCreate and search.
     */
    private static final int SUGGEST_DELAY = 200; // ms before a suggestion request is made

    // Search types, default is just users
    public static final int SEARCH_USERS = 1;
    /**
     * The search types are bit flags tested with &, so a type of 3 sets both bits; for layout and
     * requests, any type with the games bit is treated as a game search.
     */
    public static final int SEARCH_GAMES = 2;
    public static final int DEFAULT_SEARCH_TYPE = SEARCH_USERS;

    // Intent category tags
    public static final String SEARCH_TYPE = "type"; // used as int from above constants
    public static final String SEARCH_GAME_TRENDING = "trending"; // run using this string as  the query
    public static final String SEARCH_GAME_CATEGORY = "category"; // run using  this string  as  the query
    public static final String SEARCH_FOCUS = "focus"; // request  focus  on the search bar

    // For checking if we're scrolling near an end
    private boolean pagePending;
    /**
     * Becomes true when a page returns fewer items than numResults. For example, 9 users back from
     * a request for 12 means there are no more pages.
     */
    private boolean pagingComplete;
    /**
     * Set only through setPagingReady. It is false while a new search is loading and true after a
     * search shows at least one result.
     */
    private boolean pagingReady;
    /**
     * Set by "Search" errors with response code 201 or 202, which stop further paging. It is
     * cleared when the next search succeeds with results.
     */
    private boolean pageFailed;

    // Efficiency & search types
    private int searchType;
    /**
     * The page size of the request in flight; success handlers compare the returned count with it
     * to set pagingComplete.
     */
    private int numResults;
    /**
     * Points to the newest search or suggestion handler. A handler whose response arrives after it
     * has been replaced ignores it, and setting this to null discards every pending response.
     */
    private BrinetiaHttpResponseHandler latestCallback;
    /**
     * A one-shot flag. search() clears it before setting the box text, so the text watcher skips
     * that one change and then turns suggestions back on.
     */
    private boolean allowSuggest = true;

    // Activity elements
    private ImageView loading;
    private EditText searchBox;
    private RecyclerView.Adapter searchAdapter;
    /**
     * Only filled by user searches; it stays null for game searches and before the first user
     * search succeeds.
     */
    private List<UserListObject> users;
    /**
     * The views that showOnlySelectedView makes mutually exclusive; the loading spinner is handled
     * apart from this list.
     */
    private List<ViewGroup> searchViews;
    /**
     * Shown whenever the search box is emptied: the category list for game searches, the user
     * background otherwise.
     */
    private View defaultBackground;
    private TextView searchHint;

    // Game categories
    private ViewGroup userBackground;
    private RecyclerView gameCategories;
    private GameCategoryAdapter gameCategoryAdapter;

    // Suggestions
    private ViewGroup emptyResults;
    private RecyclerView searchResults, suggestions;
    private SuggestionAdapter suggestionAdapter;
    private ImageView clearButton;

    // Animation
    private Animation spinAnimation;
    /**
     * Created in onCreate only after the text watcher is attached; until then, text changes post
     * no suggestion requests.
     */
    Handler mainHandler;

    // Invite button
    private ShrinkableFuturaButton inviteButton;

    //current search parameters
    private String lastQuery = "";
    /**
     * Always one of TRENDING, CATEGORY or SEARCH. Together with the trimmed lastQuery, it tells
     * page callbacks whether their search is still current.
     */
    private String lastEndpoint = SEARCH;

    // Search endpoints
    public static final String TRENDING = "SEARCH_TRENDING", CATEGORY = "SEARCH_CATEGORY", SEARCH = "SEARCH";

    private void blockTextChangeListener() {
        // Must be called before any programmatic setText, or afterTextChanged would start a
        // suggestion request for the text search() just wrote.
        allowSuggest = false;
    }

    //hides the android spinning wheel
    private void hideLoad() {
        // Does nothing until onCreate has set both the spinner view and its animation.
        if (loading != null && spinAnimation != null) {
            loading.setImageDrawable(null);
            loading.clearAnimation();
        }
    }

    private void setPagingReady(boolean ready) {

        // Keeps this flag and SearchResultAdapter's copy in step; a UserListAdapter only relies on
        // the field here.
        pagingReady = ready;
        if (searchAdapter instanceof SearchResultAdapter) {
            ((SearchResultAdapter) searchAdapter).setPagingReady(ready);
        }
    }

    //android spinning wheel that displays loading
    private void showLoad() {
        if (loading != null && spinAnimation != null) {
            Resources resources = getResources();
            // Builds a fresh green spinner drawable on each call and starts the shared rotate
            // animation on it.
            Drawable loadSpinner = VectorDrawableCompat.create(
                resources,
                (LoadSpinner.getId("green", 40)),
                null
            );
            loading.setImageDrawable(loadSpinner);
            loading.setAnimation(spinAnimation);
        }
    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();
        // Replaces the default exit transition with the slide-to-top animation.
        this.overridePendingTransition(R.anim.nothing, R.anim.slide_to_top_bar);
    }// onBackPressed

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        final SearchActivity activity = this;

        final Bundle parameters = getIntent().getExtras();
        // With no extras, onCreate returns before any view, listener or handler is set up.
        if (parameters == null)    return;

        searchType = getIntent().getIntExtra(SEARCH_TYPE, DEFAULT_SEARCH_TYPE);

        // Some initial search view manipulation to match with what we're searching for
        searchBox = (EditText)findViewById(R.id.search_box);
        Typeface futuraBT = TypeFaceManager.INSTANCE.getFuturaTypeface(this);
        searchBox.setTypeface(futuraBT);

        searchHint = (TextView) findViewById(R.id.search_hint);
        // The hint text auto-sizes from 12 to 24 in steps of 1; unit 1 is
        // TypedValue.COMPLEX_UNIT_DIP.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(searchHint, 12, 24, 1, 1);

        // Games only gets the game hint, users only gets the people hint, and both bits or neither
        // gets the generic hint.
        if ((searchType & SEARCH_GAMES) > 0 && (searchType & SEARCH_USERS) == 0) {
            searchHint.setText(R.string.search_hint_games);
        } else if ((searchType & SEARCH_USERS) > 0 && (searchType & SEARCH_GAMES) == 0) {
            searchHint.setText(R.string.search_hint_people);
        } else {
            searchHint.setText(R.string.search_hint);
        }

        emptyResults = (ViewGroup)findViewById(R.id.empty_results);
        ImageView emptyImage = (ImageView)findViewById(R.id.empty_image);

        try {
            // If decoding the image runs out of memory, the error is swallowed and the empty state
            // shows without its picture.
            emptyImage.setImageResource(R.drawable.search_no_results);
        } catch (OutOfMemoryError ignored) {}

        emptyResults.setVisibility(View.GONE);

        ImageView backButton = (ImageView)findViewById(R.id.corner_button);
        backButton.setImageResource(R.drawable.ic_back_arrow);
        backButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        clearButton = (ImageView)findViewById(R.id.clear_button);
        clearButton.setImageResource(R.drawable.search_cancel);
        clearButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Emptying the box runs the empty branch of afterTextChanged, which shows the
                // default background and discards pending responses.
                searchBox.setText("");
                searchBox.requestFocus();
                Keyboard.showKeyboard(activity, searchBox);
            }
        });

        searchResults = (RecyclerView)findViewById(R.id.search_results);
        suggestions = (RecyclerView)findViewById(R.id.suggestions);

        gameCategories = (RecyclerView)findViewById(R.id.game_categories);

        userBackground = (ViewGroup)findViewById(R.id.background);
        // Game searches make their adapter here and reuse it for every search. User searches leave
        // searchAdapter null until the first successful user search creates one.
        if ((searchType & SEARCH_GAMES) > 0) {
            //game search layouts
            LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            gameCategories.setLayoutManager(manager);
            gameCategoryAdapter = new GameCategoryAdapter(this);
            gameCategories.setAdapter(gameCategoryAdapter);
            gameCategoryAdapter.setOnClickType(SEARCH_GAMES);

            defaultBackground = gameCategories;
            userBackground.setVisibility(View.GONE);
            searchViews = Arrays.asList(searchResults, gameCategories, suggestions, emptyResults);
            searchAdapter = new SearchResultAdapter(searchResults,
                    R.color.colorBackground, searchType);
            searchResults.setAdapter(searchAdapter);
        } else {
            defaultBackground = userBackground;
            gameCategories.setVisibility(View.GONE);
            searchViews = Arrays.asList(searchResults, userBackground, suggestions, emptyResults);
        }

        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        searchResults.setLayoutManager(manager);
        // Removing the item animator means adding and changing page items is not animated.
        searchResults.setItemAnimator(null);

        ((PaginatedRecycler)searchResults).setGetMoreItems( new Function0<Unit>() {

            @Override
            public Unit invoke() {

                // Fetches a page only when no page is in flight, a first search has shown results,
                // the list is non-empty, more results may exist and no fatal error occurred. Game
                // searches also need at least one game, so results with only users never page.
                if (!pagePending && pagingReady && searchAdapter.getItemCount() != 0 && !pagingComplete && !pageFailed
                        && (!(searchAdapter instanceof  SearchResultAdapter) || ((SearchResultAdapter)searchAdapter).numGames() != 0)) {

                    // Set at once, so the repeated scroll callbacks that arrive before the
                    // response cannot send duplicate page requests.
                    pagePending = true;

                    // The loader row is added through post, so the adapter changes on a later
                    // message loop turn, not inside the current getMoreItems call.
                    searchResults.post(new Runnable() {

                        @Override
                        public void run() {
                            if ((searchType & SEARCH_GAMES) > 0) {
                                //adding loading icon to the bottom of the list
                                ((SearchResultAdapter) searchAdapter).addLoader(new Game() {
                                    @Override
                                    public boolean isLoader() {
                                        return true;
                                    }
                                });
                            } else {
                                //adding loading icon to the bottom of the list
                                ((UserListAdapter) searchAdapter).addLoader(new UserListObject() {
                                    @Override
                                    public boolean isLoader() {
                                        return true;
                                    }
                                });
                            }
                        }
                    });

                    // The query and endpoint are captured at request time, so the callbacks can
                    // tell whether a newer search has replaced this one.
                    final String pageQuery = lastQuery;
                    final String pageEndpoint = lastEndpoint;
                    BrinetiaHttpResponseHandler callback = new BrinetiaHttpResponseHandler() {

                        @Override
                        public void onFailure(String errorName, String errorDescription, int responseCode) {

                            super.onFailure(errorName, errorDescription, responseCode);
                            // A page for a search that has since been replaced is ignored.
                            if (!pageQuery.equals(lastQuery) || !pageEndpoint.equals(lastEndpoint)) return;

                            // Every failure removes the loader and clears pagePending. Only "Search"
                            // errors with code 201 or 202 also stop paging with pageFailed.
                            if ((searchType & SEARCH_GAMES) > 0) {
                                ((SearchResultAdapter) searchAdapter).removeLoader();
                            } else {
                                ((UserListAdapter) searchAdapter).removeLoader();
                            }

                            if (errorName.equals("Search") && (responseCode == 201 || responseCode == 202)) {
                                pageFailed = true;
                            }
                            pagePending = false;
                        }

                        @Override
                        public void onSuccess(BrinetiaServerResponse netResponse) {

                            // A page for a search that has since been replaced is ignored.
                            if (!pageQuery.equals(lastQuery) || !pageEndpoint.equals(lastEndpoint)) return;

                            if ((searchType & SEARCH_GAMES) > 0) {
                                ((SearchResultAdapter)searchAdapter).removeLoader();
                                List<Game> games = SearchUtils.parseGames(netResponse.getData());
                                // For example, 10 games back from a request for 15 marks paging as
                                // complete.
                                pagingComplete = (games.size() < numResults);

                                ((SearchResultAdapter) searchAdapter).addGames(games, lastEndpoint);
                            } else {
                                ((UserListAdapter)searchAdapter).removeLoader();
                                List<UserListObject> newUsers = SearchUtils.parseUserList(netResponse.getData());
                                pagingComplete = (newUsers.size() < numResults);

                                // The new items' positions start at the old size. For example, 12
                                // existing users plus 12 new ones notifies positions 12 through
                                // 23.
                                int originalSize = users.size();
                                users.addAll(newUsers);
                                ((UserListAdapter)searchAdapter).setUsers(users);
                                // Clearing the recycled view pool makes the rows be bound again
                                // from new views, not reused ones.
                                searchResults.getRecycledViewPool().clear();
                                searchAdapter.notifyItemRangeChanged(originalSize, newUsers.size());
                            }

                            pagePending = false;
                        }
                    };

                    if ((searchType & SEARCH_GAMES) > 0) {
                        // The offset counts only server-side games. For example, 20 games shown
                        // with 2 local ones asks the server to start at 18.
                        int resultOffset = ((SearchResultAdapter)searchAdapter).numGames()
                                - ((SearchResultAdapter)searchAdapter).getNumLocalGames();

                        switch (lastEndpoint) {
                            case CATEGORY:
                                // The page size is cut by numGames % 3. For example, 16 games
                                // gives 1, so 14 are requested, and a full page brings the total
                                // to 30, a multiple of three.
                                int extraBoxes = ((SearchResultAdapter) searchAdapter).numGames() % 3;
                                numResults = GAME_RESULT_SIZE - extraBoxes;
                                CommunicationManager.getInstance().searchByCategory(activity, lastQuery, numResults,
                                        resultOffset, callback);
                                break;

                            case TRENDING:
                                numResults = GAME_RESULT_SIZE;
                                CommunicationManager.getInstance().getTrendingGames(activity, resultOffset,
                                        numResults, callback);
                                break;

                            case SEARCH:
                                numResults = GAME_RESULT_SIZE;
                                // Passes GAME_RESULT_SIZE directly; it is the same value
                                // numResults was just set to.
                                CommunicationManager.getInstance().searchGames(activity, lastQuery, GAME_RESULT_SIZE,
                                        resultOffset, callback);
                                break;
                        }
                    } else {
                        // For users, the offset is the adapter's item count at the moment of the
                        // request.
                        numResults = USER_RESULT_SIZE;
                        CommunicationManager.getInstance().searchUsers(activity, lastQuery, USER_RESULT_SIZE,
                                searchAdapter.getItemCount(), callback);
                    }
                }

                // Kotlin's Function0<Unit> is satisfied by returning null from Java.
                return null;
            }
        });

        //pause image loading while scrolling
        searchResults.addOnScrollListener(new RecyclerPauseOnScrollListener(ImageLoader.getInstance(), true, false));

        LinearLayoutManager suggestionManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,
            false);
        suggestions.setLayoutManager(suggestionManager);
        suggestionAdapter = new SuggestionAdapter(this);
        suggestions.setAdapter(suggestionAdapter);

        loading = (ImageView) findViewById(R.id.search_load);

        spinAnimation = AnimationUtils.loadAnimation(this, R.anim.rotate);
        LinearInterpolator interpolator = new LinearInterpolator();
        // A linear interpolator keeps the spinner's rotation speed constant.
        spinAnimation.setInterpolator(interpolator);

        searchBox.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged (final Editable s){

                // Checks whether the last character is a newline.
                boolean containsBreak = (s.length() > 0
                    && s.subSequence(s.length() - 1, s.length()).toString().equalsIgnoreCase("\n"));

                //trailing new line character should not trigger suggest search
                if (containsBreak) return;

                // An empty box shows the default view and nulls latestCallback, so any suggestion
                // or search response still in flight is ignored.
                if (s.length() == 0) {
                    showOnlySelectedView(defaultBackground);
                    clearButton.setVisibility(View.GONE);
                    searchHint.setVisibility(View.VISIBLE);

                    latestCallback = null;
                } else {
                    clearButton.setVisibility(View.VISIBLE);
                    searchHint.setVisibility(View.GONE);

                    // Skips exactly one change, the one search() makes by setting the text, and
                    // turns suggestions back on for later typing.
                    if (!allowSuggest) {
                        allowSuggest = true;
                        return;
                    }

                    // getSuggestCallback logs the keystroke to Analytics and makes the new handler
                    // latestCallback before any request is made. Only the newest handler passes
                    // the check inside the delayed runnable.
                    final BrinetiaHttpResponseHandler handler = getSuggestCallback(s.toString());

                    //new text cancels any pending suggestion request
                    if (mainHandler != null) {
                        // Removes every pending runnable on mainHandler, including the delayed
                        // focus and keyboard tasks posted by onCreate and search. For example,
                        // typing "a" then "b" within 200 ms cancels the "a" request, and only "ab"
                        // is sent.
                        mainHandler.removeCallbacksAndMessages(null);
                        mainHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (handler != null && handler == latestCallback) { //check for changes to latest callback
                                    // The Editable is read when the runnable runs, not when it was
                                    // posted. Any later edit would have replaced latestCallback
                                    // and cancelled this runnable anyway.
                                    CommunicationManager.getInstance().getSuggestions(activity, s.toString(),
                                            searchType, handler);
                                }
                            }
                        }, SUGGEST_DELAY);
                    }
                }
            }

            @Override
            public void beforeTextChanged (CharSequence s,int start, int count,int after){
            }
            @Override
            public void onTextChanged (CharSequence s,int start, int before, int count){
            }

        });

        mainHandler = new Handler();
        final String trendingQuery = parameters.getString(SEARCH_GAME_TRENDING);
        final String categoryQuery = parameters.getString(SEARCH_GAME_CATEGORY);
        // Trending takes precedence over category, and category over the focus request. Only one
        // of the three is acted on.
        if (trendingQuery != null && !trendingQuery.isEmpty()) {
            search(TRENDING, trendingQuery);
        } else if (categoryQuery != null && !categoryQuery.isEmpty()) {
            search(CATEGORY, categoryQuery);
        } else  if (parameters.getBoolean(SEARCH_FOCUS)) {
            // Focus and the keyboard are requested after SUGGEST_DELAY ms, not straight away.
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    searchBox.requestFocus();
                    Keyboard.showKeyboard(activity, searchBox);
                }
            }, SUGGEST_DELAY);
        }

        searchBox.setOnEditorActionListener(new EditText.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Any non-empty raw text is passed on. search() trims it and ignores text made
                // only of whitespace; it still returns true, so the key event is consumed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH && searchBox != null) {

                    String query = searchBox.getText().toString();
                    if (query.length() > 0) {

                        search(SEARCH, query);

                        return true;
                    }
                }

                return false;
            }
        });

        View.OnTouchListener scrollListener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // On touch-down over a list, the box loses focus and the keyboard is hidden.
                // Returning false lets the list still handle the scroll.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    searchBox.clearFocus();
                    Keyboard.hideKeyboard(SearchActivity.this);
                }

                return false;
            }
        };

        gameCategories.setOnTouchListener(scrollListener);
        searchResults.setOnTouchListener(scrollListener);

        inviteButton = (ShrinkableFuturaButton) findViewById(R.id.invite_button);
        if (mainHandler != null && inviteButton != null) {
            // The invite button is only set up when both mainHandler and the button exist.
            InviteHelper.INSTANCE.setUpInviteButton(this, inviteButton, mainHandler);
            inviteButton.setMainString(getString(R.string.search_invite));
        }
    }// onCreate

    public void showInviteButton(boolean show) {
        if (inviteButton == null) return;
        // Passing false removes the button from layout entirely (GONE), not just making it
        // invisible.
        inviteButton.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onResume() {

        super.onResume();

        if (inviteButton != null) {
            // Clears any loading state left on the invite button when returning to the screen.
            inviteButton.removeLoad(true);
        }

        // Nothing to refresh for game searches or before any user search has succeeded.
        if (users == null) return;

        // Only users whose ID appears in the following map are updated, and each such row is
        // notified on its own.
        HashMap<String , Boolean> map = FollowingAndBlockManager.getInstance().getFollowing();

        for (int i = 0; i < users.size(); i++){

            UserListObject user = users.get(i);
            if (user == null || !map.containsKey(user.userID)) continue;
            user.weFollow = map.get(user.userID);

            if (searchAdapter != null)  searchAdapter.notifyItemChanged(i);
        }

    }

    /**
     * The spinner runs only when loading is selected. Because loading is not in searchViews,
     * selecting it hides every search view. Selecting emptyResults shows the invite button only
     * when the users bit is set; it never hides the button otherwise. A selected RecyclerView is
     * scrolled back to the top.
     */
    private void showOnlySelectedView(View selectedView) {

        if (selectedView == loading) {
            showLoad();
        } else {
            hideLoad();
        }

        for (View searchView : searchViews) {
            searchView.setVisibility(selectedView == searchView ? View.VISIBLE : View.GONE);
        }

        if (selectedView == emptyResults) {
            showInviteButton((searchType & SEARCH_USERS) > 0);
        }

        if (selectedView instanceof RecyclerView) {
            RecyclerView currentView = (RecyclerView) selectedView;
            currentView.scrollToPosition(0);
        }
    }//set view visibility based on the one passed in

    /**
     * A null query returns null and leaves latestCallback unchanged. Otherwise the new handler
     * replaces latestCallback at once, which silences any older suggestion or search handler still
     * waiting.
     */
    private BrinetiaHttpResponseHandler getSuggestCallback(final String query) {

        if (query == null) return null;

        Bundle bundle = new Bundle();
        bundle.putString("QUERY", query);
        Analytics.logEvent("SEARCH_SUGGEST", bundle);

        BrinetiaHttpResponseHandler suggestCallback = new BrinetiaHttpResponseHandler() {

            @Override
            public void onSuccess(BrinetiaServerResponse netResponse) {

                // Drops the response if another suggestion, a search, or an emptied box has
                // replaced this handler.
                if (this != latestCallback) return;
                JSONArray array = JSONParser.parseJSONArray(netResponse.getData(), "suggest");
                List<String> suggestions = JSONParser.convertJSONArrayToStringArray(array);

                Analytics.logEvent("SEARCH_SUGGEST_SUCCESS");

                // Show suggestions if there are any
                if (!suggestions.isEmpty()) {
                    suggestionAdapter.updateData(suggestions);
                    showOnlySelectedView(SearchActivity.this.suggestions);
                }
            }

            @Override
            public void onFailure(String errorName, String errorDescription, int responseCode) {

                super.onFailure(errorName, errorDescription, responseCode);
                // A failure of the latest suggestion request shows the empty state.
                if (this != latestCallback) return;
                showOnlySelectedView(emptyResults);
            }
        };
        latestCallback = suggestCallback;
        return suggestCallback;
    }// getSuggestCallback

    /**
     * Trims the query, writes the text to the box without starting a suggestion, and then either
     * re-shows the results it already has or shows the spinner and sends a new request. The new
     * request's callback becomes latestCallback.
     */
    public void search(final String endpoint, String query) {

        if (query == null || query.isEmpty()) return;

        // the search box keeps the text as given, the request uses the trimmed query
        String originalQuery = query;
        // Leading and trailing whitespace is stripped. For example, "  cats " is sent as "cats"
        // while the box keeps "  cats ".
        query = query.replaceAll("^\\s+|\\s+$", "");

        // A query of only whitespace returns before any state or view is changed.
        if (query.isEmpty()) return;

        // Must come before setText, or the watcher would post a suggestion request for the text
        // written here.
        blockTextChangeListener();
        searchBox.setText(originalQuery);
        // Puts the cursor at the end of the written text.
        searchBox.setSelection(searchBox.getText().length());

        clearButton.setVisibility(View.VISIBLE);

        if (mainHandler != null) {
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    searchBox.clearFocus();
                    Keyboard.hideKeyboard(SearchActivity.this);
                }
            }, SUGGEST_DELAY);
        }

        // Repeating a plain search with the same trimmed query sends no request and shows the
        // current results or the empty state. Nulling latestCallback drops any suggestion response
        // still pending. For user searches this needs an adapter, which exists only after a
        // success.
        if ( searchAdapter != null && endpoint.equals(SEARCH) && query.equals(lastQuery)) {

            showOnlySelectedView(searchAdapter.getItemCount() > 0 ? searchResults : emptyResults);

            latestCallback = null;
            return;
        }

        // Shows the spinner, which hides every search view, and turns paging off while the new
        // search loads.
        showOnlySelectedView(loading);
        setPagingReady(false);
        // Stops the image loader's pending display work for the old results.
        ImageLoader.getInstance().stop();

        lastEndpoint = endpoint;
        if (endpoint.equals(TRENDING)) {
            Analytics.logEvent(endpoint, "_QUERY", this);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("QUERY", query);
            Analytics.logEvent(endpoint, "_QUERY", bundle, this);
        }

        //create response handler
        final SearchActivity activity = this;
        final String q = query;
        BrinetiaHttpResponseHandler searchCallback = new BrinetiaHttpResponseHandler() {

            @Override
            public void onSuccess(BrinetiaServerResponse netResponse) {

                // Drops the response if a newer search, suggestion or emptied box has replaced
                // this handler.
                if (this != latestCallback) return;

                Analytics.logEvent(endpoint, "_SUCCESS", SearchActivity.this);

                if ((searchType & SEARCH_GAMES) > 0) {
                    List<Game> games = SearchUtils.parseGames(netResponse.getData());
                    List<User> foundUsers = SearchUtils.parseUsers(netResponse.getData());
                    // Game searches judge whether paging is complete by the games alone; users
                    // parsed from the same data do not count.
                    pagingComplete = (games.size() < numResults);

                    ((SearchResultAdapter) searchAdapter).setData(q, games, foundUsers, endpoint);

                    if (searchAdapter.getItemCount() > 0) {
                        showOnlySelectedView(searchResults);
                    } else {
                        showOnlySelectedView(emptyResults);
                        // Returning here leaves pagingReady false, so a search with no results
                        // never pages.
                        return;
                    }
                } else {
                    users = SearchUtils.parseUserList(netResponse.getData());
                    pagingComplete = (users.size() < numResults);

                    // Each user search gets a new adapter over a fresh list, which page callbacks
                    // then append to.
                    searchAdapter = new UserListAdapter(users, activity);
                    searchResults.setAdapter(searchAdapter);

                    if (searchAdapter.getItemCount() > 0) {
                        showOnlySelectedView(searchResults);
                    } else {
                        showOnlySelectedView(emptyResults);
                        return;
                    }
                }

                // Paging turns on only after results are shown, with the failure and pending flags
                // of the previous search cleared.
                setPagingReady(true);

                pageFailed = false;
                pagePending = false;
            }

            @Override
            public void onFailure(String errorName, String errorDescription, int responseCode) {

                super.onFailure(errorName, errorDescription, responseCode);
                // Only "Search" errors with code 201 or 202 switch to the empty state, remove any
                // loader row and stop paging.
                if (errorName.equals("Search") && (responseCode == 201 || responseCode == 202)) {
                    showOnlySelectedView(emptyResults);

                    if ((searchType & SEARCH_GAMES) > 0) {
                        ((SearchResultAdapter) searchAdapter).removeLoader();
                    } else if (searchAdapter != null) {
                        ((UserListAdapter) searchAdapter).removeLoader();
                    }

                    pageFailed = true;
                    pagePending = false;
                }

                // An error dialog is created for every failure, including the 201 and 202 cases
                // handled above.
                BrinetiaErrorDialog.createBrinetiaErrorDialog(
                    activity,
                    errorName,
                    errorDescription,
                    responseCode
                );
            }
        };

        // The search is recorded as current only now, just before the request is sent, so earlier
        // responses are dropped from here on.
        lastQuery = query;
        latestCallback = searchCallback;

        // Depending on what we're searching for, the search call will be different
        numResults = GAME_RESULT_SIZE;
        switch (endpoint) {
            case SEARCH:
                if ((searchType & SEARCH_GAMES) == 0) numResults = USER_RESULT_SIZE;
                // Sends both page sizes with offset 0; the searchType bits select what the server
                // searches.
                CommunicationManager.getInstance().search(this, query, searchType, GAME_RESULT_SIZE,
                    USER_RESULT_SIZE, 0, searchCallback);
                break;

            case TRENDING:
                // The trending request takes no query or size; numResults stays at
                // GAME_RESULT_SIZE for the completeness check.
                CommunicationManager.getInstance().getTrendingGames(this, searchCallback);
                break;

            case CATEGORY:
                // First category page at offset 0, sized by numResults (GAME_RESULT_SIZE here).
                CommunicationManager.getInstance().searchByCategory(this, query, numResults, 0, searchCallback);
                break;
        }

    }// search

}// SearchActivity
