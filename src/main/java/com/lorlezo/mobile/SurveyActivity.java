/*
 * Shows a survey web page in a WebView, loading the URL from the "key_url" extra and titling the
 * toolbar from the survey item passed under "key_home_item". The chrome client mirrors page-load
 * progress on a progress bar and answers file inputs on the page. It stores the page's callback
 * and accepted types, makes sure camera and storage permissions are granted, and then opens a
 * chooser that combines a gallery pick with a camera or recorder capture. For a photo capture it
 * creates a temp file and remembers its path. onActivityResult then returns either that file or
 * the picked URI to the stored callback and clears it.
 */
package com.lorlezo.mobile;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import com.lorlezo.mobile.api.res.RentelixSurvey;
import com.lorlezo.mobile.widget.CustomWebview;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 問卷
 */
public class SurveyActivity extends BaseActivity implements BaseActivity.onRequestPermissionCallback {

    /**
     * The "file:" URI string of the photo capture target. It is set only for image captures and
     * cleared once it is delivered or the result is not OK.
     */
    private String mCreateFilePath;
    /**
     * The page's pending file request; a value is passed to it once, and it is then set to null in
     * the delivery paths.
     */
    public ValueCallback<Uri[]> mFilePathCallback;
    /**
     * The accepted MIME types from the page's file input, read by getAcceptType to choose between
     * video, audio or image.
     */
    private String[] acceptType;
    private CustomWebview webView;
    private static final String TAG = "SurveyActivity";
    /**
     * Request code for the chooser; onActivityResult handles data only for this code.
     */
    private static final int REQUEST_CODE = 1;
    private ProgressBar progressBar;

    /**
     * 相機相簿等回傳型態
     */
    public static final int RETURN_TYPE_DEFAULT = 0;
    /**
     * Values returned by getAcceptType; the default value means the image path is used.
     */
    public static final int RETURN_TYPE_VIDEO = 1;
    public static final int RETURN_TYPE_AUDIO = 2;

    /**
     * 關閉問卷
     *
     * @param view
     */
    public void clickClose(View view) {
        Intent intent = new Intent(SurveyActivity.this, RentelixMainActivity.class);
        // Returns to an existing RentelixMainActivity, removing the activities above it, instead
        // of stacking a new copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * 生命週期 onCreate 初始化
     *
     * @param savedInstanceState
     */
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_survey);

        Toolbar toolbar = findViewById(R.id.toolbar);
        this.progressBar = findViewById(R.id.progressBar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setElevation(0);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorDarkBackground)));

        // With no item, or an unmatched type, the title falls back to the event label.
        RentelixSurvey rentelixSurvey = (RentelixSurvey) getIntent().getSerializableExtra("key_home_item");
        if (rentelixSurvey != null) {
            String type = rentelixSurvey.getType();
            switch (type) {
                case "ssi":
                    // For this type, an item number ending in "--" picks the permission header;
                    // any other number picks the other label.
                    if (rentelixSurvey.getItemNumber().endsWith("--")) {
                        getSupportActionBar().setTitle(getString(R.string.label_dynata_survey_permission_header));
                    } else {
                        getSupportActionBar().setTitle(getString(R.string.label_ssi_Lucky_message));
                    }
                    break;
                case "Cint":
                    getSupportActionBar().setTitle(getString(R.string.label_cint_survey_permission_header));
                    break;
                case "Fulcrum":
                    getSupportActionBar().setTitle(getString(R.string.label_fulcrum_survey_permission_header));
                    break;
                case "partner_survey_agreement":
                    getSupportActionBar().setTitle(rentelixSurvey.getItemTitle());
                    break;
                default:
                    getSupportActionBar().setTitle(getString(R.string.label_event));
                    break;
            }
        } else {
            getSupportActionBar().setTitle(getString(R.string.label_event));
        }

        this.webView = findViewById(R.id.webView);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Shows the bar while loading and hides it at 100. For example, 40 on a hidden bar
                // makes it visible at 40, and 100 sets 100 and then hides it.
                if(newProgress < 100 && getProgressBar(SurveyActivity.this).getVisibility() == View.INVISIBLE){
                    getProgressBar(SurveyActivity.this).setVisibility(View.VISIBLE);
                }

                getProgressBar(SurveyActivity.this).setProgress(newProgress);

                if(newProgress == 100){
                    getProgressBar(SurveyActivity.this).setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public boolean onShowFileChooser(WebView mWebView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                Log.i(TAG, "onShowFileChooser()");
                mFilePathCallback = filePathCallback;
                // The accept types are replaced on each request so that getAcceptType reflects
                // only the current input.
                SurveyActivity.this.acceptType = null;
                SurveyActivity.this.acceptType = fileChooserParams.getAcceptTypes();
                // Both permissions are needed. If either is missing they are requested, with this
                // activity as the callback, and the flow continues in onGranted or onDenied.
                if(checkoutPermission(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})){
                    Log.i(TAG, "permission granted");
                    launchChooser(SurveyActivity.this);
                }else{
                    Log.i(TAG, "permission denied");
                    requestPermission(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, SurveyActivity.this);
                }
                // Returning true tells the WebView that the app handles this request and will
                // answer through filePathCallback.
                return true;
            }
        });
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        webView.loadUrl(getIntent().getSerializableExtra("key_url").toString());
    }

    /**
     * Stores the types on the given activity and returns the same array.
     */
    public static String[] setAcceptType(SurveyActivity activity, String[] acceptType) {
        activity.acceptType = acceptType;
        return acceptType;
    }

    public static void launchChooser(SurveyActivity activity) {
        activity.chooseApp();
    }

    public static ProgressBar getProgressBar(SurveyActivity activity) {
        return activity.progressBar;
    }

    @Override
    public void onGranted(@NonNull String[] permissions) {
        // Rechecks both permissions rather than relying on the granted array; if either is still
        // missing it requests them again instead of opening the chooser.
        String[] CAMERA_STORAGE_PERMISSION = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if(checkoutPermission(CAMERA_STORAGE_PERMISSION)){
            chooseApp();
        }else{
            requestPermission(CAMERA_STORAGE_PERMISSION, this);
        }
    }

    @Override
    public void onDenied(@NonNull String[] permissions) {
        // Passing null cancels the page's file request.
        mFilePathCallback.onReceiveValue(null);
    }

    private void chooseApp(){
        int type = getAcceptType();
        // createChooser stores selection under EXTRA_INTENT, and the put below replaces it with
        // the gallery intent. The chooser's main target is therefore the gallery pick, and the
        // capture intent is added as an initial option.
        Intent selection = new Intent(Intent.ACTION_GET_CONTENT).setType("*/*");
        Intent camera = getResourceIntent();
        Intent gallery = new Intent(Intent.ACTION_PICK, null);
        if(type == RETURN_TYPE_VIDEO){
            gallery.setDataAndType(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "video/*");
        }else if(type == RETURN_TYPE_AUDIO){
            gallery.setDataAndType(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "audio/*");
        }else{
            gallery.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        }
        Intent chooser = Intent.createChooser(selection, getString(R.string.label_select_file));
        chooser.putExtra(Intent.EXTRA_INTENT, gallery);
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{camera});
        startActivityForResult(chooser, REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A capture that wrote to EXTRA_OUTPUT returns OK with no data URI. If a photo path is
        // pending, that file is delivered instead of the data.
        if(resultCode == Activity.RESULT_OK && (data == null || data.getData() == null) && mCreateFilePath != null){
            Uri[] uris = new Uri[]{Uri.parse(mCreateFilePath)};
            if (mFilePathCallback != null) {
                mFilePathCallback.onReceiveValue(uris);
                mFilePathCallback = null;
                mCreateFilePath = null;
            }
            return;
        }
        // Cancel or failure: the pending photo path is dropped and null ends the page's request.
        if(resultCode != Activity.RESULT_OK){
            mCreateFilePath = null;
            mFilePathCallback.onReceiveValue(null);
            return;
        }
        if(requestCode == REQUEST_CODE){
            String dataString = data.getDataString();
            // A result with no data string delivers null to the callback.
            Uri[] uris = dataString != null ? new Uri[]{Uri.parse(dataString)} : null;
            if(mFilePathCallback != null){
                mFilePathCallback.onReceiveValue(uris);
                mFilePathCallback = null;
            }
        }
    }

    /**
     * 取得回傳型態
     * @return
     */
    private int getAcceptType() {
        int result = RETURN_TYPE_DEFAULT;
        String str = "";
        if (acceptType != null && acceptType.length > 0) {
            for (String type : acceptType) {
                str = str + type;
            }
        }
        if (str.contains("video")) {
            result = RETURN_TYPE_VIDEO;
        } else if (str.contains("audio")) {
            result = RETURN_TYPE_AUDIO;
        }
        return result;
    }

    private Intent getResourceIntent() {
        File file = null;
        int type = getAcceptType();
        // If file creation fails, file stays null and the capture intent is built without an
        // output target.
        try {
            file = createFile(type);
        } catch (IOException e) {
            e.printStackTrace();
        }

        Intent intent;
        if (type == RETURN_TYPE_VIDEO) {
            intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
            if (file != null) {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, supportAndroid7(intent, file));
            }
            //好畫質
            intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
            //檔案大小極限提100Mb
            intent.putExtra(MediaStore.EXTRA_SIZE_LIMIT, (long) (100 * 1024 * 1024));
            //秒數的間限6000秒
            intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 6000);
        } else if (type == RETURN_TYPE_AUDIO) {
            intent = new Intent(MediaStore.Audio.Media.RECORD_SOUND_ACTION);
        } else {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (file != null) {
                // Only the image branch records the path, so only photo captures can be returned
                // through the no-data branch of onActivityResult.
                mCreateFilePath = "file:" + file.getAbsolutePath();
                intent.putExtra(MediaStore.EXTRA_OUTPUT, supportAndroid7(intent, file));
            }
        }
        return intent;
    }

    private Uri supportAndroid7(Intent intent, File file) {
        Uri fileUri;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            fileUri = Uri.fromFile(file);
        } else {
            fileUri = FileProvider.getUriForFile(this, "com.lorlezo.rentelix.fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        return fileUri;
    }

    private File createFile(int type) throws IOException {
        // The stamp goes down to the minute; createTempFile appends its own unique digits, so two
        // files in the same minute do not clash.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmm").format(new Date());
        String fileTitle = "FILE_" + timeStamp + "_";
        // getExternalFilesDir returns an app-specific directory. If it returns null,
        // createTempFile falls back to the system temp directory.
        File storageDir = getExternalFilesDir(null);
        if (type == RETURN_TYPE_AUDIO) {
            return File.createTempFile(fileTitle, ".wav", storageDir);
        } else if (type == RETURN_TYPE_VIDEO) {
            return File.createTempFile(fileTitle, ".mp4", storageDir);
        } else {
            return File.createTempFile(fileTitle, ".jpg", storageDir);
        }
    }

}
