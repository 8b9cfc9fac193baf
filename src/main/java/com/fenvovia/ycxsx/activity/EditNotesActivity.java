/*
 * Backs a screen for writing or editing a course note: the text is capped at 1200 characters with
 * a live counter, and up to nine pictures can come from the camera or the gallery. On launch,
 * initView reads the note ids from the intent extras and asks the presenter for the note;
 * setselectByNoteBean then fills the text and the existing pictures. A submit tap goes through
 * doubleClick to the main-thread handler, which validates the text. With no pictures, the handler
 * sends the note straight to the presenter. With pictures, it first asks for an upload token, and
 * setToken and upload send local pictures one at a time before the presenter receives the text and
 * the list of picture keys. picturesBeanList, pic_keylist and the shared xxDialog field are the
 * state these steps pass between them.
 */
package com.fenvovia.ycxsx.activity;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONException;
import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.base.App;
import com.fenvovia.ycxsx.base.BaseActivity;
import com.fenvovia.ycxsx.bean.SubmitPicturesBean;
import com.fenvovia.ycxsx.bean.addTaskBean;
import com.fenvovia.ycxsx.bean.eventbus.SubmitJobsBus;
import com.fenvovia.ycxsx.bean.pic_keyBean2;
import com.fenvovia.ycxsx.bean.selectByNoteBean;
import com.fenvovia.ycxsx.bean.simpleUpTokenBean;
import com.fenvovia.ycxsx.net.api.AppRetrofit;
import com.fenvovia.ycxsx.ctr.EditNotesActivityCtr;
import com.fenvovia.ycxsx.pre.EditNotesActivityPre;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.GlideUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;
import com.fenvovia.ycxsx.view.RCRelativeLayout;
import com.renrilix.xxdialog.DialogViewHolder;
import com.renrilix.xxdialog.XXDialog;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.utils.AsyncRun;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.mibeto.download.utils.DisplayUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Acts as the View half of the EditNotesActivityCtr contract; the presenter calls back into
 * setselectByNoteBean, setToken, setTaskBean, showDia and cancleDia.
 */
public class EditNotesActivity extends BaseActivity<EditNotesActivityPre> implements EditNotesActivityCtr.View {

    @BindView(R.id.edi_comment)
    EditText edi_comment;
    @BindView(R.id.tv_Num)
    TextView tv_Num;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private int screen_width;
    private CommonAdapter<SubmitPicturesBean> picadapter;
    /**
     * Picture strip model whose last entry is always the add-picture placeholder (pic_type 2,
     * empty path); real pictures (pic_type 1) are inserted just before it, so size minus one is
     * the picture count.
     */
    List<SubmitPicturesBean> picturesBeanList;
    private File file_img;
    private Uri imageurl;
    private XXDialog xxDialog;
    private XXDialog descDialog;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_upload)
    TextView tv_upload;
    private int type;
    private String data;
    @BindView(R.id.img_cancle)
    ImageView img_cancle;
    /**
     * Keys sent with the note; setToken rebuilds it from the remote pictures and each finished
     * upload appends to it, in list order.
     */
    List<pic_keyBean2> pic_keylist = new ArrayList<>();
    private String keyname;
    simpleUpTokenBean upTokenBean;
    private UploadManager uploadManager;
    private selectByNoteBean selectByNoteBean;
    /**
     * Pictures the server returned for this note; their paths are compared with delListBeans at
     * submit time.
     */
    private List<selectByNoteBean.DataBean.ImgsBean> imgListBeans = new ArrayList<>();
    /**
     * Remote (http) paths of pictures the user removed from the strip; local pictures are not
     * recorded here.
     */
    private List<String> delListBeans = new ArrayList<>();
    List<SubmitPicturesBean> picturesBeans = new ArrayList<>();
    /**
     * Gate for doubleClick: true for about two seconds after a submit tap, during which further
     * taps do nothing.
     */
    private Boolean isClick = false;
    /**
     * Built in a field initializer, so it runs its callback on the main looper; a submit tap
     * arrives here from the worker thread in doubleClick, and the message code is not checked.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            String s = edi_comment.getText().toString();
            if (CommonUtils.isEmpty(s)) {
                ToastUitl.showShort("笔记内容不能为空");
            } else if (s.length() > 1200) {
                ToastUitl.showShort("最多输入1200个字");
            } else if (picturesBeanList.size() > 1) {
                mPresenter.getToken();
            } else if (s.equals("")) {
                ToastUitl.showShort("内容为空");
            } else {
                if (delListBeans.size() > 0) {
                    for (int i = 0; i < delListBeans.size(); i++) {
                        for (int j = 0; j < imgListBeans.size(); j++) {
                            delListBeans.get(i).equals(imgListBeans.get(j).getImgPath());
                        }
                    }
                }
                // Text-only submit. pic_keylist is emptied here so keys from an earlier setToken
                // are not sent.
                pic_keylist = new ArrayList<>();
                mPresenter.upload(note_id, seriesid, courseid, type, s, pic_keylist);
            }
            return false;
        }
    });

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    /**
     * Each id stays 0 when the matching extra is absent; note_id is overwritten by the server's id
     * in setselectByNoteBean.
     */
    private int seriesid = 0;
    private int courseid = 0;
    private int note_id = 0;

    @Override
    public void initView() {
        tv_title.setText("编辑笔记");
        picturesBeanList = new ArrayList<>();
        // Seeds the placeholder tile before any real picture, which every later insertion at size
        // minus one relies on.
        picturesBeanList.add(new SubmitPicturesBean(2, ""));

        screen_width = getResources().getDisplayMetrics().widthPixels;

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("note_id")) {
                note_id = extras.getInt("note_id");
            }
            if (extras.containsKey("seriesid")) {
                seriesid = extras.getInt("seriesid");
            }
            if (extras.containsKey("courseid")) {
                courseid = extras.getInt("courseid");
            }
            if (extras.containsKey("type")) {
                type = extras.getInt("type");
            }
            if (extras.containsKey("data")) {
                data = extras.getString("data");
                // For a new note only, the passed-in text pre-fills the editor and the counter is
                // refreshed by hand here, because the TextWatcher is attached further down.
                if (note_id == 0) {//新增
                    edi_comment.setText(data);
                    String noteText = edi_comment.getText().toString();
                    if (noteText.length() > 1200) {
                        tv_Num.setText(noteText.length() + "/1200");
                        tv_upload.setBackgroundResource(R.drawable.ro_a4dcc2_1);
                    } else {
                        tv_Num.setText(noteText.length() + "/1200");
                        tv_upload.setBackgroundResource(R.drawable.ro_1fdc84_1);
                    }
                }
            }

        }
        // Requested even when note_id is 0; the answer arrives in setselectByNoteBean, which can
        // replace the text set above.
        mPresenter.getnote(seriesid, courseid, note_id);

        setAdapter();
        addlistener();

        // Replaces any earlier filters, so the editor holds no length filter; the 1200 cap is only
        // shown by the counter and checked at submit.
        edi_comment.setFilters(new InputFilter[]{new EmojiInputFilter()});
        edi_comment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows, for example, "1250/1200" with the over-limit background, or "300/1200"
                // with the normal one; the button stays clickable either way.
                String noteText = edi_comment.getText().toString();
                if (noteText.length() > 1200) {
                    tv_Num.setText(noteText.length() + "/1200");
                    tv_upload.setBackgroundResource(R.drawable.ro_a4dcc2_1);
                } else {
                    tv_Num.setText(noteText.length() + "/1200");
                    tv_upload.setBackgroundResource(R.drawable.ro_1fdc84_1);
                }
            }
        });
    }

    private void addlistener() {
        tv_upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doubleClick();
            }
        });
        img_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void setAdapter() {
        picadapter = new CommonAdapter<SubmitPicturesBean>(mContext, R.layout.pic_item3, picturesBeanList) {
            @Override
            public void onBindViewHolder(ViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
            }

            @Override
            protected void convert(ViewHolder holder, final SubmitPicturesBean picturesBean, final int position) {
                RCRelativeLayout rel_ba = holder.itemView.findViewById(R.id.rel_ba);
                ImageView img_pic = holder.itemView.findViewById(R.id.img_pic);
                ImageView img_delete = holder.itemView.findViewById(R.id.img_delete);
                // Ten entries means nine pictures plus the placeholder, so the placeholder is
                // drawn blank and its click (below) returns early, capping the strip at nine
                // pictures.
                if (picturesBeanList.size() > 9) {
                    if (picturesBean.getPic_type() == 2) {
                        img_delete.setVisibility(View.GONE);
                        img_pic.setImageResource(R.drawable.ro_ffffff);
                    } else {
                        img_delete.setVisibility(View.VISIBLE);
                        // Paths containing "http" are server pictures loaded by URL; anything else
                        // is treated as a local file path from the camera or gallery.
                        if (picturesBean.getPath().contains("http")) {
                            GlideUtils.load(mContext, picturesBean.getPath(), img_pic);
                        } else {
                            File file1 = new File(picturesBean.getPath());
                            GlideUtils.load(mContext, file1, img_pic);
                        }
                    }
                } else {
                    if (picturesBean.getPic_type() == 2) {
                        img_delete.setVisibility(View.GONE);
                        img_pic.setImageResource(R.drawable.add_pic);
                    } else {
                        img_delete.setVisibility(View.VISIBLE);
                        if (picturesBean.getPath().contains("http")) {
                            GlideUtils.load(mContext, picturesBean.getPath(), img_pic);
                        } else {
                            File file1 = new File(picturesBean.getPath());
                            GlideUtils.load(mContext, file1, img_pic);
                        }
                    }
                }

                img_pic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only the placeholder opens the chooser; tapping a real picture does
                        // nothing.
                        if (picturesBean.getPic_type() == 2) {
                            if (picturesBeanList.size() > 9) {
                                return;
                            }
                            show_dialog();
                        }
                    }
                });

                img_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Uses the position captured at bind time, then rebinds the whole list so
                        // every later tile gets its new position.
                        if (picturesBeanList.get(position).getPath().contains("http")) {
                            delListBeans.add(picturesBeanList.get(position).getPath());
                        }
                        picturesBeanList.remove(position);
                        picadapter.notifyDataSetChanged();
                    }
                });
            }
        };
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);//  取消头部和尾部的阴影
        // Horizontal strip, so the placeholder sits at the right end after the pictures.
        LinearLayoutManager layoutManager = new LinearLayoutManager(App.getAppContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(picadapter);
    }


    public void show_dialog() {
        (xxDialog = new XXDialog(mContext, R.layout.selectpic_layout) {
            @Override
            public void convert(DialogViewHolder holder) {
                TextView tv_cancle = holder.getConvertView().findViewById(R.id.tv_cancle);
                TextView tv_camera = holder.getConvertView().findViewById(R.id.tv_camera);
                TextView tv_pic = holder.getConvertView().findViewById(R.id.tv_pic);
                tv_cancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
                tv_camera.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Explains the camera permission first; the dialog cannot be dismissed by
                        // touching outside or by the back key, so the user must pick cancel or
                        // continue.
                        descDialog = new XXDialog(EditNotesActivity.this, R.layout.dialog_desc) {
                            @Override
                            public void convert(DialogViewHolder holder) {
                                TextView tv_Cancel = holder.getView(R.id.clear_cancel);
                                TextView tv_Clea = holder.getView(R.id.clear);
                                TextView call_number = holder.getView(R.id.call_number);
                                call_number.setText("要执行拍照操作,需要相机权限才行,请您授权!");
                                tv_Cancel.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        descDialog.dismiss();
                                    }
                                });
                                tv_Clea.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        descDialog.dismiss();
                                        AndPermission.with(mContext)
                                                .requestCode(2)
                                                .permission(Manifest.permission.CAMERA)
                                                .callback(new PermissionListener() {
                                                    @Override
                                                    public void onSucceed(int requestCode, List<String> grantedPermissions) {
                                                        // The file is named by the current time in
                                                        // milliseconds and created empty so the camera app
                                                        // can write the photo into it; a failed create is
                                                        // only printed.
                                                        file_img = new File(CommonUtils.getDir10(mContext), System.currentTimeMillis() + ".jpg");
                                                        if (file_img.exists()) {
                                                            file_img.delete();
                                                        }
                                                        try {
                                                            file_img.createNewFile();
                                                        } catch (IOException e) {
                                                            e.printStackTrace();
                                                        }
                                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//通过FileProvider创建一个content类型的Uri
                                                            imageurl = FileProvider.getUriForFile(mContext, "com.fenvovia.ycxsx" +
                                                                    ".FileProvider", file_img);
                                                        } else {
                                                            imageurl = Uri.fromFile(file_img);
                                                        }
                                                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                                        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageurl);
                                                        // Request code 1 marks the camera result in
                                                        // onActivityResult; this is separate from the
                                                        // permission request code 2 above.
                                                        startActivityForResult(intent, 1);
                                                        xxDialog.dismiss();
                                                    }

                                                    @Override
                                                    public void onFailed(int requestCode, List<String> deniedPermissions) {
                                                        ToastUitl.showShort("没有拍照权限");
                                                    }
                                                })
                                                .start();
                                    }
                                });
                            }
                        };
                        descDialog.setCanceledOnTouchOutside(false)//弹窗外周围不可点击
                                .setCancelAble(false)//Dialog返回键是否可点击
                                .backgroundLight(0.4)
                                .fromBottomToMiddle()
                                .showDialog();
                    }
                });
                tv_pic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Request code 2 marks the gallery result; the chooser closes right away,
                        // without waiting for the picker.
                        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                        intent.setType("image/*");
                        startActivityForResult(intent, 2);
                        xxDialog.dismiss();
                    }
                });
            }
        }).backgroundLight(0.4)
                .fromBottom()
                .fullWidth()
                .showDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The camera writes into file_img via EXTRA_OUTPUT, so only the result code and that field
        // are checked, not the returned intent.
        if (requestCode == 1) {
            if (file_img != null && resultCode == RESULT_OK) {
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                // Asks the media scanner to index the new photo so it appears in the gallery.
                Uri uri = Uri.parse("file://" + file_img.getAbsolutePath());
                intent.setData(uri);
                sendBroadcast(intent);

                if (CommonUtils.isNotEmpty(file_img.getAbsolutePath())) {
                    if (picturesBeanList.size() > 0) {
                        // Inserts before the placeholder: with [A, +] the list becomes [A, photo,
                        // +].
                        picturesBeanList.add(picturesBeanList.size() - 1, new SubmitPicturesBean(1, file_img.getAbsolutePath()));
                        if (picadapter != null) {
                            picadapter.notifyDataSetChanged();
                        }
                    }


                }
            }

        }
        // From KitKat on, the picker may return document URIs that need provider-specific
        // resolution; older versions get a plain content URI that is queried directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (requestCode == 2) {
                // A cancelled pick returns no intent; the result code itself is not checked.
                if (data == null) {
                    return;
                }
                Uri uri = data.getData();
                String imagePath = null;
                if (DocumentsContract.isDocumentUri(this, uri)) {
                    //document类型的uri，就通过document的id来处理
                    String docId = DocumentsContract.getDocumentId(uri);
                    if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                        // Media document ids have the form type:number, for example "image:42", so
                        // the part after the colon becomes the selection "_id=42" on the external
                        // images table.
                        String id = docId.split(":")[1];
                        String selection = MediaStore.Images.Media._ID + "=" + id;
                        imagePath = getimagepath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);
                    } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                        // Download document ids are parsed as a number. A non-numeric id leaves
                        // imagePath null, so no picture is added.
                        try {
                            Uri contenturi = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
                            imagePath = getimagepath(contenturi, null);
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                } else if ("content".equalsIgnoreCase(uri.getScheme())) {
                    //普通类型的uri，就通过uri和selection来处理
                    imagePath = getimagepath(uri, null);
                } else if ("file".equalsIgnoreCase(uri.getScheme())) {
                    //file类型的uri,就直接获取图片对应路径
                    imagePath = uri.getPath();
                }
                // An unresolved path leaves the strip unchanged.
                if (CommonUtils.isNotEmpty(imagePath)) {
                    if (picturesBeanList.size() > 0) {
                        picturesBeanList.add(picturesBeanList.size() - 1, new SubmitPicturesBean(1, imagePath));
                        if (picadapter != null) {
                            picadapter.notifyDataSetChanged();
                        }
                    }

                }


            }
        } else {
            if (requestCode == 2) {
                if (data == null) {
                    return;
                }
                String imagePath = getimagepath(data.getData(), null);
                if (CommonUtils.isNotEmpty(imagePath)) {
                    if (picturesBeanList.size() > 0) {
                        picturesBeanList.add(picturesBeanList.size() - 1, new SubmitPicturesBean(1, imagePath));
                        if (picadapter != null) {
                            picadapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        }
    }


    /**
     * Runs the query and reads the DATA column of every row, keeping the last one; it returns null
     * when the cursor is null or has no rows.
     */
    public String getimagepath(Uri uri, String selection) {
        String image_path = null;
        Cursor cursor = getContentResolver().query(uri, null, selection, null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                image_path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            }
            cursor.close();
        }
        return image_path;
    }


    private void upload(final String uploadToken, final String uploadFilePath, final int index) {
        final long startTime = System.currentTimeMillis();
        // Connect and response timeouts are passed as 10 and 60.
        Configuration.Builder builder = new Configuration.Builder().connectTimeout(10).responseTimeout(60);
        // With the stand-in server set (system property ycxsx.server), the picture goes to it, at the path
        // named after Qiniu's upload host, and no upload log goes to Qiniu.
        if (System.getProperty("ycxsx.server") != null) {
            builder.zone(FixedZone.zone0).urlConverter(url -> AppRetrofit.host("https://qiniu/" + HttpUrl.parse(url).host()));
            com.qiniu.android.collect.Config.isUpload = false;
        }
        Configuration config = builder.build();

        // The manager is built on the first call and reused, so the configuration of that first
        // call applies to every later upload.
        if (uploadManager == null) {
            uploadManager = new UploadManager(config);
        }
        File file = new File(uploadFilePath);
        // Upload is asynchronous; the completion handler below drives the next step of the chain.
        uploadManager.put(file, keyname, uploadToken, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo respInfo, JSONObject jsonData) {
                long usedTime = System.currentTimeMillis() - startTime;
                if (respInfo.isOK()) {
                    try {
                        String fileKey = jsonData.getString("key");
                        String fileHash = jsonData.getString("hash");
                        writeLog("File Key: " + fileKey);
                        writeLog("File Hash: " + fileHash);
                        writeLog("--------------------------------\n" + "上传成功" + picturesBeanList.size() + ",,," + uploadFilePath + ",,,," + picturesBeanList.get(picturesBeanList.size() - 2).getPath());
                        // Keys are appended in completion order, which matches list order because
                        // each upload starts only after the previous one finishes.
                        pic_keylist.add(new pic_keyBean2(fileKey, "2"));
                        Log.e("77777777777", index + "");
                        // size minus two is the index of the last real picture; for [A, B, C, +]
                        // the chain ends after index 2 and the note is submitted with all keys.
                        if (index == picturesBeanList.size() - 2) {
                            //开始上传


                            if (delListBeans.size() > 0) {
                                for (int i = 0; i < delListBeans.size(); i++) {
                                    for (int j = 0; j < imgListBeans.size(); j++) {
                                        delListBeans.get(i).equals(imgListBeans.get(j).getImgPath());
                                    }
                                }
                            }
                            mPresenter.upload(note_id, seriesid, courseid, type, edi_comment.getText().toString(), pic_keylist);


                        } else {
                            // Continues with the next list entry using the same token; this
                            // recursion is what makes the uploads sequential.
                            upload(upTokenBean.getData().getUpToken(), picturesBeanList.get(index + 1).getPath(), index + 1);
                        }

                    } catch (JSONException ex) {
                        if (jsonData != null) {
                            writeLog(jsonData.toString());
                        }
                        // A reply without a key or hash counts as a failed submit: the progress
                        // dialog closes and the chain stops.
                        writeLog("--------------------------------\n" + "上传失败");
                        cancleDia();
                        ToastUitl.showShort("提交失败,请检查图片是否正确");
                    } catch (org.json.JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    writeLog(respInfo.toString());
                    if (jsonData != null) {
                        writeLog(jsonData.toString());
                    }
                    writeLog("--------------------------------\n" + "上传失败");
                    // Any non-OK response stops the chain here; keys already in pic_keylist stay
                    // until setToken or the text-only path clears them.
                    cancleDia();
                    ToastUitl.showShort("提交失败,请检查图片是否正确");
                }
            }
        }, null);
    }


    /**
     * Posts the log line to the main thread, since the completion handler may run elsewhere.
     */
    private void writeLog(final String msg) {
        AsyncRun.runInMain(new Runnable() {
            @Override
            public void run() {
                Log.e("77777777nnnnnnnn", msg);
            }
        });
    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showLoading(String title) {

    }

    /**
     * Starts picture submission once the token is known: remote pictures need no upload, so the
     * loop records their keys until it meets the first local picture. It then shows the progress
     * dialog, starts the upload chain at that index and stops; if every picture is remote, it
     * submits on reaching the last one.
     */
    @Override
    public void setToken(simpleUpTokenBean token) {
        this.upTokenBean = token;
        pic_keylist = new ArrayList<>();
        for (int i = 0; i < picturesBeanList.size() - 1; i++) {
            if (picturesBeanList.get(i).getPath().contains("http")) {
                int length = picturesBeanList.get(i).getPath().length();
                pic_keylist.add(new pic_keyBean2(picturesBeanList.get(i).getPath().substring(picturesBeanList.get(i).getPath().lastIndexOf("/"), length), "2", picturesBeanList.get(i).getId(), picturesBeanList.get(i).getPublicId()));
                // Only true when every picture so far, including the last, was remote, so the note
                // is submitted without any upload.
                if (i == picturesBeanList.size() - 2) {
                    if (delListBeans.size() > 0) {
                        for (int j = 0; j < delListBeans.size(); j++) {
                            for (int k = 0; k < imgListBeans.size(); k++) {
                                delListBeans.get(j).equals(imgListBeans.get(k).getImgPath());
                            }
                        }
                    }
                    mPresenter.upload(note_id, seriesid, courseid, type, edi_comment.getText().toString(), pic_keylist);
                }
            } else {
                // The progress dialog replaces the chooser in xxDialog, so cancleDia later closes
                // the progress dialog.
                showDia();
                upload(token.getData().getUpToken(), picturesBeanList.get(i).getPath(), i);
                break;
            }
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_notes;
    }

    /**
     * Success path: notifies other screens through EventBus with SubmitJobsBus(true) and closes
     * this screen.
     */
    @Override
    public void setTaskBean(addTaskBean taskBean) {
        ToastUitl.showShort("发布成功!");
        EventBus.getDefault().post(new SubmitJobsBus(true));
        finish();
    }


    /**
     * Dismisses whichever dialog xxDialog holds last: the chooser or the progress dialog.
     */
    @Override
    public void cancleDia() {
        if (xxDialog != null) {
            xxDialog.dismiss();
        }
    }

    @Override
    public void showDia() {
        progressDia();
    }

    /**
     * Debounces submit: the first tap sets isClick and a background thread posts to the handler at
     * once, sleeps two seconds, then clears the flag; taps in between are ignored.
     */
    private void doubleClick() {
        if (!isClick) {
            isClick = true;
            new Thread() {
                @Override
                public void run() {
                    try {
                        handler.sendEmptyMessage(100);
                        sleep(2000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    if (isClick) {
                        isClick = false;
                    }
                    super.run();
                }
            }.start();

        }
    }

    /**
     * Returns early if the activity is already destroyed, since a dialog cannot be shown on it.
     */
    public void progressDia() {
        if (isDestroyed()) {
            return;
        }
        xxDialog = new XXDialog(mContext, R.layout.loadinglayout) {
            @Override
            public void convert(DialogViewHolder holder) {
                ImageView img_loading = holder.getConvertView().findViewById(R.id.img_loading);
                // Spins the loading image one turn every 3.5 seconds at constant speed, repeating
                // until the dialog is dismissed.
                ObjectAnimator rotation = ObjectAnimator.ofFloat(img_loading, "rotation", 0f, 359f);
                rotation.setDuration(3500);
                rotation.setRepeatMode(ValueAnimator.RESTART);
                rotation.setInterpolator(new LinearInterpolator());
                rotation.setRepeatCount(ValueAnimator.INFINITE);
                rotation.start();
            }
        };
        // Dialog width is the screen width minus 80dp, height a fixed 130dp.
        int Width = getResources().getDisplayMetrics().widthPixels - DisplayUtils.dp2px(mContext, 80);
        xxDialog.backgroundLight(0.4)
                .fromBottomToMiddle()
                .setCanceledOnTouchOutside(false)//弹窗外周围不可点击
                .setCancelAble(false)//Dialog返回键是否可点击
                .setWidthAndHeight(Width, DisplayUtils.dp2px(mContext, 130)).showDialog();
    }

    /**
     * Fills the screen from the server's note: the text, the counter and the existing pictures,
     * then rebuilds the adapter. note_id takes the server's id, so a later submit edits that note.
     */
    @Override
    public void setselectByNoteBean(selectByNoteBean selectByNoteBean) {

        this.selectByNoteBean = selectByNoteBean;

        note_id = selectByNoteBean.getData().getId();
        // Text passed in the intent is appended to the stored content, so for content "abc" and
        // data "def" the editor shows "abcdef".
        if (CommonUtils.isNotEmpty(data)) {
            edi_comment.setText(selectByNoteBean.getData().getContent() + data);
        } else {
            edi_comment.setText(selectByNoteBean.getData().getContent());
        }
        String noteText = edi_comment.getText().toString();
        if (noteText.length() > 1200) {
            tv_Num.setText(noteText.length() + "/1200");
            tv_upload.setBackgroundResource(R.drawable.ro_a4dcc2_1);
        } else {
            tv_Num.setText(noteText.length() + "/1200");
            tv_upload.setBackgroundResource(R.drawable.ro_1fdc84_1);
        }

        if (CommonUtils.isNotEmpty(selectByNoteBean.getData().getImgs())) {
            imgListBeans.addAll(selectByNoteBean.getData().getImgs());
        }

        // Server pictures keep their id and publicId and go before the placeholder, so setToken
        // can send them back without uploading.
        if (CommonUtils.isNotEmpty(imgListBeans)) {
            for (int i = 0; i < imgListBeans.size(); i++) {
                picturesBeanList.add(picturesBeanList.size() - 1, new SubmitPicturesBean(1, imgListBeans.get(i).getImgPath(), imgListBeans.get(i).getId(), imgListBeans.get(i).getPublicId()));
            }
        }
        // A new adapter is bound over the same list, picking up the pictures just inserted.
        setAdapter();
    }

    /**
     * Blocks emoji input by rejecting the whole inserted text when any character is a surrogate or
     * an OTHER_SYMBOL.
     */
    private class EmojiInputFilter implements InputFilter {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            for (int i = start; i < end; i++) {
                int type = Character.getType(source.charAt(i));
                if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
                    ToastUitl.showShort("不支持输入表情");
                    // Returning an empty string drops the entire insertion; pasting "ab😀" inserts
                    // nothing, not "ab". Returning null keeps the input as typed.
                    return "";
                }
            }
            return null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        hideFload();
    }
}
