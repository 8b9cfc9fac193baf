/*
 * Lets the user pick an image from the gallery, crop it and hand back the saved file's path.
 * onCreate fixes the output location and launches the picker at once. onActivityResult takes the
 * picked image and passes it to the crop screen. When the crop returns, getPhoto decodes the
 * result, re-saves it as JPEG at that fixed location and sets the activity result. The intents
 * share one request code, so control moves between the two external screens only through
 * onActivityResult.
 */
package com.fenvovia.ycxsx.activity;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.cropimage.CropImage;
import com.cropimage.CropImageView;
import com.fenvovia.ycxsx.utils.BitmapUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class CropImageActivity extends Activity {
    private Uri mPhotoUri;
    private String mPhotoPath;
    private String mPhotoName;
    private Bitmap photo;
    /**
     * Request code shared by the gallery and camera intents, so onActivityResult cannot tell which
     * of the two produced a result by its code.
     */
    public static final int PICK_IMAGE_CHOOSER_REQUEST_CODE = 200;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The image always ends up under this fixed name inside the app's internal files
        // directory, so each run overwrites the previous picture.
        mPhotoName = "headPic.jpg";
        // The trailing slash matters because getPhoto builds the full path by plain string
        // concatenation of path and name.
        mPhotoPath = getFilesDir().getAbsolutePath() + "/";

        File aimDir = new File(mPhotoPath);
        if (!aimDir.exists() || !aimDir.isDirectory()) {
            aimDir.mkdirs();
        }
        mPhotoUri = Uri.fromFile(new File(mPhotoPath, mPhotoName));
        // Launches the gallery picker straight away; the activity sets no layout of its own and
        // lives only to drive the external screens.
        takePhoto("Photo");
    }


    /**
     * Only the exact strings "Photo" and "camera" launch anything; any other value starts no
     * activity and leaves this screen open with nothing to do.
     */
    private void takePhoto(String takePhoto) {
        Intent intent;
        if(takePhoto.equals("Photo")){
            intent = getPickImageChooserIntent(this, "Photo");
            startActivityForResult(intent, PICK_IMAGE_CHOOSER_REQUEST_CODE);
        }else if(takePhoto.equals("camera")) {
            intent = getPickImageChooserIntent(this, "Camera");
            startActivityForResult(intent, PICK_IMAGE_CHOOSER_REQUEST_CODE);
        }
    }

    public Intent getPickImageChooserIntent(Context context, String takeType) {
        // Determine Uri of camera image to  save.
        Uri outputFileUri = null;
        Intent intent = null;
        // Case matters here: only "Camera" builds a capture intent, and every other value,
        // including "camera", yields the gallery pick intent.
        if(takeType.equals("Camera")) {
            final File externalCacheDir = context.getExternalCacheDir();
            // getExternalCacheDir returns null when external storage is unavailable; the capture
            // intent is then sent without EXTRA_OUTPUT.
            if (externalCacheDir != null) {
                outputFileUri = Uri.fromFile(new File(externalCacheDir.getPath(), "pickImageResult.jpg"));
            }
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (outputFileUri != null) {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);
            }
        }else{
            intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");
        }
        return intent;
    }

    /**
     * Opens the crop screen for the chosen image with guidelines hidden; its result is handled
     * below under CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE.
     */
    private void startCropImageActivity(Uri imageUri) {
        CropImage.activity(imageUri)
                .setGuidelines(CropImageView.Guidelines.OFF)
                .start(this, "0");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled result, or any result with null data, ends the activity.
        if(resultCode==RESULT_CANCELED) {
            // finish() does not return, so the checks below still run for a cancelled result.
            finish();
        }
        if (data != null) {
            if (requestCode == PICK_IMAGE_CHOOSER_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
                // Resolves the picked image's Uri from the returned data before cropping starts.
                Uri imageUri = CropImage.getPickImageResultUri(this, data);
                startCropImageActivity(imageUri);
            }

            // result of the crop screen
            if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
                CropImage.ActivityResult result = CropImage.getActivityResult(data);
                if (resultCode == RESULT_OK) {
                    getPhoto(result.getUri());
                }else {
                    // crop failed
                    if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                        // Only the crop library's error code shows a toast and closes; other
                        // non-OK crop results that are not cancellations leave the activity open.
                        ToastUitl.showShort("剪裁失败"+result.getError());
                        finish();
                    }
                }
            }
        }else{
            finish();
        }
    }

    /**
     * Decodes the cropped image, writes it at mPhotoPath + mPhotoName, and returns that full path
     * under "PhotoPath" with result code 101; it then finishes. If the Uri cannot be opened, the
     * exception is only logged and no result is set, so the caller gets the default cancelled
     * result.
     */
    public void getPhoto(Uri  cropedUri) {
        if(photo!=null){
            photo.recycle();
        }
        if(photo==null) {
            ContentResolver resolver = getContentResolver();
            InputStream in = null;
            try {
                in = resolver.openInputStream(cropedUri);
                photo = BitmapFactory.decodeStream(in);
                BitmapUtils.saveBitmap(photo,mPhotoPath,mPhotoName,"jpeg");
                Intent intent=new Intent();
                intent.putExtra("PhotoPath",mPhotoPath+mPhotoName);
                setResult(101,intent);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        finish();
        System.gc();
    }

}
