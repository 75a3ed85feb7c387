/*
 * Shows a pull-to-refresh list of surveys, questionnaires and user agreements, gathered from a
 * chain of asynchronous calls to the panel service and the partners SDK. Each refresh starts in
 * requestUser and runs in sequence: user, profiling point, SDK survey list, agreement points,
 * panel surveys, then an SDK sync list with a second agreement pass, each success callback
 * starting the next step. Items are appended to homeItems, the list the adapter was built on, and
 * sorted by sort key before the adapter is notified. requestCount numbers each refresh so that the
 * closing pass of a superseded refresh is dropped. Tapping an item opens either a cover screen or
 * the survey screen, depending on its kind.
 */
package com.lorlezo.mobile.fragment;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lorlezo.mobile.BaseActivity;
import com.lorlezo.mobile.IHandler;
import com.lorlezo.mobile.R;
import com.lorlezo.mobile.SurveyActivity;
import com.lorlezo.mobile.SurveyCoverActivity;
import com.lorlezo.mobile.RentelixApplication;
import com.lorlezo.mobile.adapter.SurveyListAdapter;
import com.lorlezo.mobile.api.ErrorUtils;
import com.lorlezo.mobile.api.PanelsiteService;
import com.lorlezo.mobile.api.res.Base;
import com.lorlezo.mobile.api.res.HomeItem;
import com.lorlezo.mobile.api.res.SopSurveysJson;
import com.lorlezo.mobile.api.res.Survey;
import com.lorlezo.mobile.api.res.RentelixPointProfiling;
import com.lorlezo.mobile.api.res.RentelixPointUserAgreement;
import com.lorlezo.mobile.api.res.RentelixSurvey;
import com.lorlezo.mobile.api.res.RentelixSurveyList;
import com.lorlezo.mobile.api.res.RentelixUser;
import com.lorlezo.mobile.exception.NoAppSecretException;
import com.lorlezo.mobile.util.AppSecrets;
import com.lorlezo.mobile.util.ErrorCode;
import com.lorlezo.mobile.util.Preference;
import com.lorlezo.mobile.util.StringUtil;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.GsonBuilder;
import com.rentelix.partners.RentelixPartners;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Also listens for swipes on the refresh layout; onRefresh and both lazy-load hooks funnel into
 * requestUser.
 */
public class SurveyListFragment extends BaseLazyLoadFragment implements SwipeRefreshLayout.OnRefreshListener {
    private static final String TAG = "SurveyListFragment";

    /**
     * Host activity, cast in bindViews; each successful user response is passed to it through
     * updatePoint.
     */
    private IHandler iHandler;
    private SwipeRefreshLayout surveyRefreshLayout;
    private ListView surveyListView;
    private View emptyContent;
    private SharedPreferences sharedPreferences;
    private SurveyListAdapter surveyListAdapter;
    /**
     * Backing list handed to the adapter; fetch steps append to it and the final steps sort it in
     * place before notifying the adapter.
     */
    private List<HomeItem> homeItems;
    /**
     * Point value from the profiling response, stored before the SDK list is fetched and later
     * given to the adapter and to cover-screen intents.
     */
    private String profileQuestionnaire;
    /**
     * Set from the latest user response; requestSurveyList reads its app id and mid, and the call
     * order fills it before that step runs.
     */
    private RentelixUser userData;
    private boolean isPaused = false;

    /**
     * Generation counter bumped by each requestUser; the sync agreement pass compares its captured
     * number against it to detect a newer refresh.
     */
    private int requestCount = 0;
    /**
     * Partner agreement status from the user response; the value AGREED switches on filtering when
     * not-answered research is added.
     */
    private String agreeStatus;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_survey_list;
    }

    /**
     * Dereferences the refresh layout and list view assigned in bindViews, so bindViews has to run
     * first.
     */
    @Override
    public void initViews() {
        surveyRefreshLayout.setOnRefreshListener(this);

        // The list is filled in place later and followed by notifyDataSetChanged, so the adapter
        // is built on this same instance.
        homeItems = new ArrayList<>();
        surveyListAdapter = new SurveyListAdapter(activity, homeItems);
        surveyListView.setAdapter(surveyListAdapter);

        surveyListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes homeItems directly, as no header rows are added to the list
                // view here.
                HomeItem item = homeItems.get(position);

                // Profile and SOP items open the cover screen; user agreements and every other
                // kind open the survey screen with the item's URL.
                if (item.isProfileQuestionnaire()) {
                    onProfileClick(item);
                } else if (item.isSOPQuestionnaire()) {
                    onSopClick(item);
                } else if (item.isUserAgreement()) {
                    onSsiClick(item);
                } else {
                    onSsiClick(item);
                }
            }

            private void onProfileClick(HomeItem item) {
                Intent intent = new Intent(activity, SurveyCoverActivity.class);
                intent.putExtra("key_home_item", item);
                intent.putExtra("key_profile_questionnaire_point", profileQuestionnaire);
                startActivity(intent);
                // Only cover-screen launches override the transition; onSsiClick keeps the default
                // animation.
                activity.overridePendingTransition(R.anim.enter_from_right, R.anim.zoom_out);
            }

            private void onSopClick(HomeItem item) {
                // Items flagged as SOP questionnaires must be Survey instances, or this cast
                // throws ClassCastException.
                Survey survey = (Survey) item;
                // A survey blocked on mobile shows a dialog naming the devices that can still
                // answer instead of opening.
                if (survey.getBlockedDevices().isMobileBlocked()) {
                    showBlockedDeviceDialog(survey);
                } else {
                    Intent intent = new Intent(activity, SurveyCoverActivity.class);
                    intent.putExtra("key_home_item", item);
                    intent.putExtra("key_profile_questionnaire_point", profileQuestionnaire);
                    startActivity(intent);
                    activity.overridePendingTransition(R.anim.enter_from_right, R.anim.zoom_out);
                }
            }

            private void onSsiClick(HomeItem item) {
                Intent intent = new Intent(activity, SurveyActivity.class);
                intent.putExtra("key_home_item", item);
                intent.putExtra("key_url", item.getUrl());
                startActivity(intent);
            }
        });
    }

    @Override
    public void bindViews(Bundle savedInstanceState) {
        sharedPreferences = getSharedPreferences();
        surveyListView = (ListView) mRootView.findViewById(R.id.surveyListView);
        emptyContent = mRootView.findViewById(R.id.empty_content);
        emptyContent.setVisibility(View.GONE);
        // The list shows empty_item whenever the adapter has no rows, while empty_content is a
        // separate view shown only by specific outcomes, such as a 404 from profiling or a
        // finished load with no items.
        surveyListView.setEmptyView(mRootView.findViewById(R.id.empty_item));
        surveyRefreshLayout = (SwipeRefreshLayout) mRootView.findViewById(R.id.survey_refresh_layout);
        surveyRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        // The host activity must implement IHandler, otherwise this cast throws
        // ClassCastException.
        iHandler = (IHandler) getActivity();
    }

    @Override
    public void lazyLoadData() {
        // The first lazy load and later refreshes run the same full chain.
        requestUser();
    }

    @Override
    public void autoRefresh() {
        requestUser();
    }

    /**
     * Reads a text asset line by line and joins the lines with no separator, since readLine drops
     * terminators, so "a\nb" comes back as "ab"; any error, such as a missing file, is printed and
     * yields an empty string.
     */
    public String getFromAssets(String fileName){
        try (InputStreamReader inputReader = new InputStreamReader( getResources().getAssets().open(fileName) );
             BufferedReader bufReader = new BufferedReader(inputReader)) {
            String line="";
            String Result="";
            while((line = bufReader.readLine()) != null)
                Result += line;
            return Result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    public void onPause() {
        super.onPause();
        this.isPaused = true;
    }

    @Override
    public void onRefresh() {
        // A swipe rebuilds the whole list through the same chain.
        autoRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only a resume that follows a pause refreshes; isPaused starts false, so the first resume
        // after creation does not start a request here.
        if (isPaused) {
            isPaused = false;
            autoRefresh();
        }
    }

    public void requestUser() {
        // Clears the current rows and shows the spinner before any call; the spinner stays on
        // until some branch later in the chain turns it off.
        surveyRefreshLayout.setRefreshing(true);
        emptyContent.setVisibility(View.GONE);
        surveyListAdapter.clear();
        // Example: two quick refreshes make requestCount 1 then 2; the sync pass of refresh 1 then
        // sees 1 != 2 in requestUserAgreement and returns without touching the list.
        requestCount++;
        final int requestNumber = requestCount;

        PanelsiteService panelsiteService = ((BaseActivity)activity).getPanelsiteService();
        panelsiteService.getUser(Preference.getPanelsiteApiToken(sharedPreferences))
                .enqueue(new Callback<RentelixUser>() {
                             @Override
                             public void onResponse(Call<RentelixUser> call, Response<RentelixUser> response) {
                                 // An error response stops the chain; handleBaseError may take it
                                 // over, as for the token refresh noted below, and otherwise the
                                 // activity decides between logout and an error message.
                                 if (!response.isSuccessful()) {
                                     surveyRefreshLayout.setRefreshing(false);

                                     Base base = ErrorUtils.parseRentelixError(response);
                                     // refresh token
                                     if (handleBaseError(base)) {
                                         return;
                                     }

                                     ((BaseActivity)activity).logoutOrShowError(base);
                                     return;
                                 }
                                 // Success hands the user to the host activity, then stores it
                                 // because later steps need its app id, mid and agreement status.
                                 iHandler.updatePoint(response.body());

                                 userData = response.body();
                                 agreeStatus = userData.getData().getPartnerSurveyAgreementStatus();

                                 // This passes the number captured when requestUser was called,
                                 // not requestCount when the user response arrives.
                                 requestSurveyList(panelsiteService, requestNumber);
                             }

                             @Override
                             public void onFailure(Call<RentelixUser> call, Throwable t) {
                                 surveyRefreshLayout.setRefreshing(false);
                                 // isAdded guards getString, which needs an attached fragment; the
                                 // spinner is stopped either way.
                                 if (isAdded()) {
                                     Toast.makeText(activity, ErrorCode.getCode(ErrorCode.CODE_1) + getString(R.string.label_network_error_message), Toast.LENGTH_LONG).show();
                                 }
                             }
                         }
                );
    }

    /**
     * Fetches the profiling point, resolves the partner key for the user's app id, sets up the
     * partners SDK and fetches its survey list, then continues to requestUserAgreement with isLast
     * true, the first of two agreement passes.
     */
    private void requestSurveyList(final PanelsiteService panelsiteService, final int requestNumber) {
        panelsiteService.getPointProfiling(Preference.getPanelsiteApiToken(sharedPreferences))
                .enqueue(new Callback<RentelixPointProfiling>() {
                             @Override
                             public void onResponse(Call<RentelixPointProfiling> call, Response<RentelixPointProfiling> response) {
                                 if (!response.isSuccessful()) {
                                     surveyRefreshLayout.setRefreshing(false);
                                     Base error = ErrorUtils.parseRentelixError(response);

                                     // refresh token
                                     if (handleBaseError(error)) {
                                         return;
                                     }

                                     // A 404 from profiling counts as no content: the empty view
                                     // is shown instead of an error.
                                     if (error.getMeta().is404()) {
                                         emptyContent.setVisibility(View.VISIBLE);
                                         surveyRefreshLayout.setRefreshing(false);
                                         return;
                                     }
                                     ((BaseActivity)activity).logoutOrShowError(error);

                                     return;
                                 }
                                 // Stored before the SDK call so the adapter and click intents see
                                 // the same value.
                                 profileQuestionnaire = response.body().getData().getPoint();

                                 final String partnerKey;
                                 // No secret for the app id ends the chain with a CODE_5 toast and
                                 // no list.
                                 try {
                                    partnerKey = AppSecrets.getSecret(userData.getData().getAppId());
                                 } catch (NoAppSecretException e) {
                                     String errMsg = "Failed to get app_secret " + e;
                                     // Give up.
                                     surveyRefreshLayout.setRefreshing(false);
                                     Toast.makeText(activity, ErrorCode.getCode(ErrorCode.CODE_5) + getString(R.string.label_error_message), Toast.LENGTH_LONG).show();
                                     return;
                                 }

                                 // A detached fragment has no activity, so the chain stops without
                                 // a message; an attached one without an application shows CODE_6
                                 // and posts a debug report whose result is ignored.
                                 Application application = getActivity() == null ? null : getActivity().getApplication();
                                 if (application == null) {
                                     emptyContent.setVisibility(View.VISIBLE);
                                     surveyRefreshLayout.setRefreshing(false);
                                     if (getActivity() == null) {
                                         return;
                                     }
                                     Toast.makeText(activity, ErrorCode.getCode(ErrorCode.CODE_6) + getString(R.string.label_error_message), Toast.LENGTH_LONG).show();
                                     HashMap<String, String> errorMap = new HashMap<>();
                                     errorMap.put("text", StringUtil.getDebugReportInfo(userData.getData().getAppMid()));
                                     panelsiteService.postDebugLoggingError(errorMap).enqueue(new Callback<Base>() {
                                                 @Override
                                                 public void onResponse(Call<Base> call, Response<Base> response) {

                                                 }

                                                 @Override
                                                 public void onFailure(Call<Base> call, Throwable t) {

                                                 }
                                             });
                                     return;
                                 }

                                 // The SDK is configured with app id, mid and partner key before
                                 // each list request, on every refresh.
                                 RentelixPartners.setUp(application, userData.getData().getAppId(), userData.getData().getAppMid(), partnerKey);
                                 RentelixPartners.getSurveyList(application, new com.rentelix.partners.Callback() {
                                     @Override
                                     public void onSuccess(com.rentelix.partners.Response response) {
                                         // LOWER_CASE_WITH_UNDERSCORES maps snake_case JSON keys
                                         // such as some_field onto camelCase fields such as
                                         // someField.
                                         SopSurveysJson sopSurveysJson = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                                                 .create().fromJson(response.getRawBody(), SopSurveysJson.class);

                                         // A meta status other than 200 ends the chain with a
                                         // CODE_7 toast even though the SDK call itself succeeded.
                                         if (!sopSurveysJson.getMeta().is200()) {
                                             sopSurveysJson.getMeta().getAllErros();
                                             surveyRefreshLayout.setRefreshing(false);

                                             if (isAdded()) {
                                                 Toast.makeText(activity, ErrorCode.getCode(ErrorCode.CODE_7) + getString(R.string.label_error_message), Toast.LENGTH_LONG).show();
                                             }

                                             return;
                                         }

                                         // The adapter gets the profiling point before any rows
                                         // for this refresh are added.
                                         surveyListAdapter.setProfileQuestionnairePoint(profileQuestionnaire);
                                         requestUserAgreement(sopSurveysJson, panelsiteService, true, requestNumber);
                                     }

                                     @Override
                                     public void onFailure(com.rentelix.partners.Response response, Throwable throwable) {
                                         surveyRefreshLayout.setRefreshing(false);
                                         // Guards getString with getActivity here rather than
                                         // isAdded; a detached fragment only stops the spinner.
                                         if (getActivity() == null) {
                                             return;
                                         }
                                         String errorTitle = getString(R.string.label_network_error_message);
                                         Toast.makeText(activity, ErrorCode.getCode(ErrorCode.CODE_2) + errorTitle, Toast.LENGTH_LONG).show();

                                     }
                                 });
                             }

                             @Override
                             public void onFailure(Call<RentelixPointProfiling> call, Throwable t) {
                                 surveyRefreshLayout.setRefreshing(false);
                                 if (isAdded()) {
                                     Toast.makeText(activity, ErrorCode.getCode(ErrorCode.CODE_3) + getString(R.string.label_error_message), Toast.LENGTH_LONG).show();
                                 }
                             }
                         }
                );
    }

    /**
     * Final SDK pass, started from requestPanelSurveys: fetches the sync survey list and hands it
     * to requestUserAgreement with isLast false, so that pass checks for staleness and finishes
     * the refresh.
     */
    private void requestSyncSurveyList(final Application application, final PanelsiteService panelsiteService, final int requestNumber) {
        RentelixPartners.getSyncSurveyList(application, new com.rentelix.partners.Callback() {
            @Override
            public void onSuccess(com.rentelix.partners.Response response) {
                SopSurveysJson sopSurveysJson = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                        .create().fromJson(response.getRawBody(), SopSurveysJson.class);

                if (!sopSurveysJson.getMeta().is200()) {
                    sopSurveysJson.getMeta().getAllErros();
                    surveyRefreshLayout.setRefreshing(false);
                    if (isAdded()) {
                        Toast.makeText(activity, ErrorCode.getCode(ErrorCode.CODE_7) + getString(R.string.label_error_message), Toast.LENGTH_LONG).show();
                    }
                    return;
                }
                requestUserAgreement(sopSurveysJson, panelsiteService, false, requestNumber);
            }

            @Override
            public void onFailure(com.rentelix.partners.Response response, Throwable throwable) {
                surveyRefreshLayout.setRefreshing(false);
                if (getActivity() == null) {
                    return;
                }
                String errorTitle = getString(R.string.label_network_error_message);
                Toast.makeText(activity, ErrorCode.getCode(ErrorCode.CODE_2) + errorTitle, Toast.LENGTH_LONG).show();

            }
        });

    }

    /**
     * Fetches panel surveys, adds their research items, shows what has been collected so far, then
     * starts the sync pass.
     */
    private void requestPanelSurveys(final PanelsiteService panelsiteService, final int requestNumber) {
        panelsiteService.getSurveyList(Preference.getPanelsiteApiToken(sharedPreferences))
                .enqueue(new Callback<RentelixSurveyList>() {
                    @Override
                    public void onResponse(Call<RentelixSurveyList> call, Response<RentelixSurveyList> response) {
                        // An error that handleBaseError does not take over falls through; Retrofit
                        // gives such responses a null body, so they end in the CODE_9 toast below.
                        if (!response.isSuccessful()) {
                            Base base = ErrorUtils.parseRentelixError(response);

                            // refresh token
                            if (handleBaseError(base)) {
                                return;
                            }
                        }

                        if (response.body() == null
                                || response.body().getMeta() == null) {

                            surveyRefreshLayout.setRefreshing(false);
                            if (isAdded()) {
                                Toast.makeText(activity, ErrorCode.getCode(ErrorCode.CODE_9) + getString(R.string.label_error_message), Toast.LENGTH_LONG).show();
                            }
                            return;
                        }

                        // Only a 200 meta adds rows; any other status still shows earlier rows and
                        // moves on to the sync pass.
                        if (response.body().getMeta().is200()) {
                            homeItems.addAll(response.body().getData().getResearch());
                        }

                        // With rows present the spinner stops here while the sync pass is still
                        // pending; with no rows it stays on until that pass ends.
                        if (homeItems.size() > 0) {
                            sortSurveyList(homeItems);
                            surveyListAdapter.notifyDataSetChanged();
                            surveyRefreshLayout.setRefreshing(false);
                        }
                        // Unlike requestSurveyList, this takes the application from the
                        // RentelixApplication singleton rather than the activity; a null instance
                        // ends the chain here.
                        RentelixApplication myApplication = RentelixApplication.getInstance();

                        if(myApplication != null)
                        requestSyncSurveyList(myApplication, panelsiteService, requestNumber);
                    }

                    @Override
                    public void onFailure(Call<RentelixSurveyList> call, Throwable t) {
                        // A network failure skips the sync pass and shows whatever earlier steps
                        // collected, or the empty view.
                        if (homeItems.size() > 0) {
                            sortSurveyList(homeItems);
                            surveyListAdapter.notifyDataSetChanged();
                            surveyRefreshLayout.setRefreshing(false);
                        } else {
                            emptyContent.setVisibility(View.VISIBLE);
                            surveyRefreshLayout.setRefreshing(false);
                        }
                    }
                });
    }

    /**
     * Fetches agreement points and merges one SDK survey list into homeItems. isLast true marks
     * the first pass, which continues to requestPanelSurveys; false marks the sync pass, which
     * sorts and shows the list and ends the refresh.
     */
    private void requestUserAgreement(SopSurveysJson Json, final PanelsiteService panelsiteService, final boolean isLast, final int requestNumber) {
        panelsiteService.getPointForAgreementSurveys(Preference.getPanelsiteApiToken(sharedPreferences))
                .enqueue(new Callback<RentelixPointUserAgreement>() {
                    @Override
                    public void onResponse(Call<RentelixPointUserAgreement> call, Response<RentelixPointUserAgreement> response) {
                        // Only the sync pass drops stale results; the first pass always appends.
                        if ((!isLast) && (requestNumber != requestCount)) {
                            return;
                        }

                        if (!response.isSuccessful()) {
                            Base error = ErrorUtils.parseRentelixError(response);

                            // refresh token
                            if (handleBaseError(error)) {
                                return;
                            }

                            // Any other error with a non-200 meta stops the chain with a CODE_8
                            // toast.
                            if (!error.getMeta().is200()) {
                                surveyRefreshLayout.setRefreshing(false);
                                if (isAdded()) {
                                    Toast.makeText(activity, ErrorCode.getCode(ErrorCode.CODE_8) + getString(R.string.label_error_message), Toast.LENGTH_LONG).show();
                                }
                                return;
                            }
                        }

                        // Either partner entry may be null; each use below checks both null and
                        // availability.
                        RentelixPointUserAgreement.PointUserAgreement cint = response.body().getData().getCint();
                        RentelixPointUserAgreement.PointUserAgreement fulcrum = response.body().getData().getFulcrum();

                        List<RentelixSurvey> userAgreements = Json.getData().getUserAgreement();

                        ArrayList<RentelixSurvey> userAgreementData = new ArrayList<>();
                        // Keeps an agreement only when its type string matches a partner that is
                        // present and available, copying that partner's point onto it; example: a
                        // matching type whose partner reports point 50 is kept with point 50, and
                        // an unmatched type is dropped.
                        for (RentelixSurvey userAgreement : userAgreements) {
                            String userAgreementType = userAgreement.getType();
                            if (userAgreementType.equals("Cint") && cint != null && cint.isAvailable()) {
                                userAgreement.setPoint(cint.getPoint());
                                userAgreementData.add(userAgreement);
                                continue;
                            }
                            if (userAgreementType.equals("Fulcrum") && fulcrum != null && fulcrum.isAvailable()) {
                                userAgreement.setPoint(fulcrum.getPoint());
                                userAgreementData.add(userAgreement);
                                continue;
                            }
                        }

                        // Add questionnaires
                        homeItems.addAll(Json.getData().getProfilingWithoutQ000());

                        // Append order is profiling, agreements, research, then partner research;
                        // the later sort is stable, so items with equal sort keys keep this order.
                        if (userAgreementData.size() > 0) {
                            // Add User Agreements
                            homeItems.addAll(userAgreementData);
                        }

                        // Add Active SSI surveys
                        boolean shouldFilterSurveysWithAutoAgree = "AGREED".equals(agreeStatus);
                        // "AGREED".equals also handles a null status, which, like any other value,
                        // turns the filter off.
                        homeItems.addAll(Json.getData().getNotAnsweredResearch(shouldFilterSurveysWithAutoAgree));

                        // Partner research lists are added only for partners that are available in
                        // the agreement response.
                        if (cint != null && cint.isAvailable()) {
                            homeItems.addAll(Json.getData().getNotAnsweredCintResearch());
                        }

                        if (fulcrum != null && fulcrum.isAvailable()) {
                            homeItems.addAll(Json.getData().getNotAnsweredFulcrumResearch());
                        }

                        if (isLast) {
                            requestPanelSurveys(panelsiteService, requestNumber);
                        } else {
                            // An empty result after all steps also shows the empty_content view,
                            // next to the list's own empty view.
                            if (homeItems.size() > 0) {
                                sortSurveyList(homeItems);
                                surveyListAdapter.notifyDataSetChanged();
                            } else {
                                emptyContent.setVisibility(View.VISIBLE);
                            }
                            surveyRefreshLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onFailure(Call<RentelixPointUserAgreement> call, Throwable t) {
                        // A network failure on either pass stops the chain with a CODE_4 toast.
                        surveyRefreshLayout.setRefreshing(false);
                        if (isAdded()) {
                            Toast.makeText(activity, ErrorCode.getCode(ErrorCode.CODE_4) + getString(R.string.label_error_message), Toast.LENGTH_LONG).show();
                        }
                    }
                });
    }

    /**
     * Picks the message from which devices are not blocked: neither PC nor tablet suggests both,
     * only tablet blocked suggests desktop, only PC blocked suggests tablet. With both blocked no
     * branch matches and message stays null, so the dialog shows only the OK button.
     */
    private void showBlockedDeviceDialog(Survey survey) {
        String message = null;
        if (!survey.getBlockedDevices().isPcBlocked() && !survey.getBlockedDevices().isTabletBlocked()) {
            message = getString(R.string.label_answer_on_desktop_or_tablet);
        } else if (!survey.getBlockedDevices().isPcBlocked() && survey.getBlockedDevices().isTabletBlocked()) {
            message = getString(R.string.label_answer_on_desktop);
        } else if (survey.getBlockedDevices().isPcBlocked() && !survey.getBlockedDevices().isTabletBlocked()) {
            message = getString(R.string.label_answer_on_tablet);
        }

        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(R.string.label_ok, null)
                .create().show();
    }

    /**
     * Sorts in place by ascending sort key; example: keys 3 and 1 give 3 - 1 = 2, so the item with
     * key 1 comes first. Collections.sort is stable, so equal keys keep their append order.
     */
    public static void sortSurveyList(List<HomeItem> list) {
        Collections.sort(list, new Comparator<HomeItem>() {
            @Override
            public int compare(HomeItem c2, HomeItem c1) {
                return c2.getSortKey() - c1.getSortKey();
            }
        });
    }
}
