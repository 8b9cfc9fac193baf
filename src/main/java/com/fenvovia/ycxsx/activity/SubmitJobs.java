/*
 * Runs the homework submission screen, where a student writes up to 1200 characters of text and
 * attaches up to nine pictures from the camera or gallery. A tap on the submit button is
 * throttled, and the text is checked in the handler. The handler then either asks the presenter
 * for an upload token or submits the text alone. setToken skips pictures that are already remote
 * (http paths) and starts a chain on the first local one: upload sends one picture through the
 * Qiniu UploadManager, stores the returned key and then calls itself for the next index. After the
 * last picture, removed remote pictures are deleted through del_pic and presenter.upload sends
 * everything; setTaskBean then posts a SubmitJobsBus event and closes the screen. picturesBeanList
 * is the shared state between the grid, the result handlers and the upload chain.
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
import android.support.v7.widget.GridLayoutManager;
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONException;
import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.base.BaseActivity;
import com.fenvovia.ycxsx.bean.SubmitPicturesBean;
import com.fenvovia.ycxsx.bean.addTaskBean;
import com.fenvovia.ycxsx.bean.courseTaskListBean;
import com.fenvovia.ycxsx.bean.eventbus.SubmitJobsBus;
import com.fenvovia.ycxsx.bean.pic_keyBean;
import com.fenvovia.ycxsx.bean.simpleUpTokenBean;
import com.fenvovia.ycxsx.ctr.SubmitJobsCtr;
import com.fenvovia.ycxsx.pre.SubmitJobsPre;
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
import com.fenvovia.ycxsx.net.api.AppRetrofit;
import okhttp3.HttpUrl;
import com.tencent.stat.StatService;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.mibeto.download.utils.DisplayUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * View side of the SubmitJobsCtr contract: the presenter calls back into setToken, setTaskBean,
 * showDia and cancleDia.
 */
public class SubmitJobs extends BaseActivity<SubmitJobsPre> implements SubmitJobsCtr.View {


    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.img_cancle)
    ImageView img_cancle;

    @BindView(R.id.edi_comment)
    EditText edi_comment;

    @BindView(R.id.tv_Num)
    TextView tv_Num;

    @BindView(R.id.tv_upload)
    TextView tv_upload;
    /**
     * Created on the first upload call and then reused, so only the configuration built during
     * that first call takes effect.
     */
    private UploadManager uploadManager;
    private String keyname;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Data for the picture grid. The last element is always the type 2 "add" tile, and each type 1
     * entry before it is a picture whose path is either an http URL already on the server or a
     * local file path.
     */
    List<SubmitPicturesBean> picturesBeanList;

    private int screen_width;
    private CommonAdapter<SubmitPicturesBean> picadapter;

    private File file_img;
    private Uri imageurl;
    private XXDialog xxDialog,descDialog;


    /**
     * Storage keys returned for each uploaded local picture, in upload order; this is the list
     * handed to presenter.upload.
     */
    List<pic_keyBean> pic_keylist = new ArrayList<>();

    /**
     * id and the three fields below come from intent extras, stay 0 when the extra is missing, and
     * are passed unchanged to presenter.upload.
     */
    private int id = 0;
    private int courseId = 0;
    private int unlockCoursewareId = 0;
    private int campClassStudentId = 0;

    private String com_text = "";
    simpleUpTokenBean upTokenBean;

    /**
     * Remote pictures from the "pic_list" extra; their paths are matched against delListBeans to
     * find the id and publicId that del_pic needs.
     */
    private List<courseTaskListBean.DataBean.ResultBean.ImgListBean> imgListBeans = new ArrayList<>();
    /**
     * URLs of remote pictures the user removed from the grid. Local removals are not recorded
     * because those pictures were never on the server.
     */
    private List<String> delListBeans = new ArrayList<>();

    List<SubmitPicturesBean> picturesBeans = new ArrayList<>();

    /**
     * True during the two-second window after a submit tap; taps inside the window are ignored.
     */
    private Boolean isClick = false;


    @Override
    public void initPresenter() {
        mPresenter.setVM(this);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_submit_jobs;
    }

    @Override
    public void initView() {

        tv_title.setText("课程作业");
        picturesBeanList = new ArrayList<>();
        // The add tile goes in first, so every later insert at size - 1 keeps it as the last
        // element.
        picturesBeanList.add(new SubmitPicturesBean(2, ""));
        screen_width = getResources().getDisplayMetrics().widthPixels;
        //获取传递过来的参数值
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("courseId")) {
                courseId = bundle.getInt("courseId");
            }

            if (bundle.containsKey("campClassStudentId")) {
                campClassStudentId = bundle.getInt("campClassStudentId");
            }

            if (bundle.containsKey("unlockCoursewareId")) {
                unlockCoursewareId = bundle.getInt("unlockCoursewareId");
            }

            if (bundle.containsKey("id")) {
                id = bundle.getInt("id");
            }

            // A com_text extra means an existing submission is being edited. The counter is set
            // here because the TextWatcher is not attached yet, and editing and new submissions
            // log different analytics events.
            if (bundle.containsKey("com_text")) {
                com_text = bundle.getString("com_text");
                edi_comment.setText(com_text);
                tv_Num.setText(com_text.length() + "/1200");
                StatService.trackCustomKVEvent(mContext, "TCD_5_0024", null);
            } else {
                StatService.trackCustomKVEvent(mContext, "TCD_5_0018", null);
            }

            if (bundle.containsKey("pic_list")) {
                imgListBeans = (List<courseTaskListBean.DataBean.ResultBean.ImgListBean>) bundle.getSerializable("pic_list");
                if (CommonUtils.isNotEmpty(imgListBeans)) {
                    //更新图片
                    for (int i = 0; i < imgListBeans.size(); i++) {
                        // Inserting at size - 1 puts each picture before the add tile, e.g. two
                        // remote pictures give [img0, img1, add].
                        picturesBeanList.add(picturesBeanList.size() - 1, new SubmitPicturesBean(1, imgListBeans.get(i).getImgPath()));
                    }
                }
            }
        }

        setAdapter();

        addlistener();

        //判断表情
        InputFilter filter = new EmojiInputFilter();
        // setFilters replaces the whole filter array, so this emoji filter is the only one; the
        // 1200 limit is enforced at submit time instead.
        edi_comment.setFilters(new InputFilter[]{filter});

        edi_comment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String content = edi_comment.getText().toString();
                // Text over 1200 characters is still allowed in the field; only the button
                // background changes here, and the handler rejects it on submit.
                if (content.length() > 1200) {
                    tv_Num.setText(content.length() + "/1200");
                    tv_upload.setBackgroundResource(R.drawable.ro_a4dcc2_1);
                } else {
                    tv_Num.setText(content.length() + "/1200");
                    tv_upload.setBackgroundResource(R.drawable.ro_1fdc84_1);
                }

            }
        });

    }

    /**
     * Rejects the whole inserted chunk if any char is a surrogate (half of a supplementary
     * character, as most emoji are) or an OTHER_SYMBOL. Returning "" drops the insertion, while
     * null keeps it, so pasting "ab" plus one emoji drops all three characters.
     */
    private class EmojiInputFilter implements InputFilter {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            for (int index = start; index < end; index++) {
                int type = Character.getType(source.charAt(index));
                if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
                    ToastUitl.showShort("不支持输入表情");
                    return "";
                }
            }
            return null;
        }
    }

    private void addlistener() {
        tv_upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doubleClick();
            }
        });

        img_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        hideFload();
    }

    public void setAdapter() {
        picadapter = new CommonAdapter<SubmitPicturesBean>(mContext, R.layout.pic_item, picturesBeanList) {
            @Override
            protected void convert(ViewHolder holder, final SubmitPicturesBean picturesBean, final int position) {

                RCRelativeLayout rcRelativeLayout = holder.getView(R.id.rel_ba);
                final ImageView imageView = holder.getView(R.id.img_pic);

                ImageView img_delete = holder.getView(R.id.img_delete);

                LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) rcRelativeLayout.getLayoutParams();

                // Three square tiles per row, e.g. a 1080 px screen at density 3 gives (1080 - 54)
                // / 3 = 342 px per side.
                linearParams.width = (screen_width - DisplayUtils.dp2px(mContext, 18)) / 3;
                linearParams.height = (screen_width - DisplayUtils.dp2px(mContext, 18)) / 3;

                rcRelativeLayout.setLayoutParams(linearParams);

                // A size above 9 means nine pictures plus the add tile. The tile then shows plain
                // white and its click does nothing, which caps pictures at nine.
                if (picturesBeanList.size() > 9) {

                    if (picturesBean.getPic_type() == 2) {
                        img_delete.setVisibility(View.GONE);
                        imageView.setImageResource(R.drawable.ro_ffffff);
                    } else {
                        img_delete.setVisibility(View.VISIBLE);
                        // A path containing "http" is loaded as a URL; any other path is loaded as
                        // a local file.
                        if (picturesBean.getPath().contains("http")) {
                            GlideUtils.load(mContext, picturesBean.getPath(), imageView);
                        } else {
                            File imgFile = new File(picturesBean.getPath());
                            GlideUtils.load(mContext, imgFile, imageView);
                        }
                    }
                } else {
                    if (picturesBean.getPic_type() == 2) {
                        img_delete.setVisibility(View.GONE);
                        imageView.setImageResource(R.drawable.add_pic);
                    } else {
                        img_delete.setVisibility(View.VISIBLE);
                        if (picturesBean.getPath().contains("http")) {
                            GlideUtils.load(mContext, picturesBean.getPath(), imageView);
                        } else {
                            File imgFile = new File(picturesBean.getPath());
                            GlideUtils.load(mContext, imgFile, imageView);
                        }
                    }
                }

                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (picturesBean.getPic_type() == 2) {

                            if (picturesBeanList.size() > 9) {

                            } else {
                                show_dialog();
                            }

                        }
                    }
                });

                img_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Removing a remote picture only records its URL here; the server copy is
                        // deleted through del_pic when the form is submitted.
                        if (picturesBeanList.get(position).getPath().contains("http")) {
                            delListBeans.add(picturesBeanList.get(position).getPath());
                        }

                        picturesBeanList.remove(position);
                        picadapter.notifyDataSetChanged();
                    }
                });

            }

            @Override
            public void onBindViewHolder(ViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
            }
        };

        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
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
                    public void onClick(View view) {
                        dismiss();
                    }
                });
                tv_camera.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        descDialog = new XXDialog(SubmitJobs.this, R.layout.dialog_desc) {
                            @Override
                            public void convert(DialogViewHolder holder) {
                                TextView clear_cancel = holder.getView(R.id.clear_cancel);
                                TextView clear = holder.getView(R.id.clear);
                                TextView call_number = holder.getView(R.id.call_number);

                                call_number.setText("要执行拍照操作,需要相机权限才行,请您授权!");
                                clear_cancel.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        descDialog.dismiss();
                                    }
                                });

                                clear.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        descDialog.dismiss();
                                        AndPermission.with(SubmitJobs.this)
                                                .requestCode(2)
                                                .permission(Manifest.permission.CAMERA)
                                                .callback(new PermissionListener() {
                                                    @Override
                                                    public void onSucceed(int requestCode, List<String> grantPermissions) {
                                                        //创建一个file，用来存储拍照后的图片
                                                        file_img = new File(CommonUtils.getDir10(SubmitJobs.this.mContext), System.currentTimeMillis() + ".jpg");
                                                        if (file_img.exists()) {
                                                            file_img.delete();
                                                        }
                                                        try {
                                                            file_img.createNewFile();
                                                        } catch (IOException e) {
                                                            e.printStackTrace();
                                                        }
                                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                                            imageurl = FileProvider.getUriForFile(SubmitJobs.this.mContext, "com.fenvovia.ycxsx.FileProvider", file_img);
                                                        } else {
                                                            imageurl = android.net.Uri.fromFile(file_img);
                                                        }
                                                        Intent intent_img = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                                        intent_img.putExtra(MediaStore.EXTRA_OUTPUT, imageurl);
                                                        // Request code 1 is the camera and 2 is the gallery;
                                                        // both are handled in onActivityResult.
                                                        SubmitJobs.this.startActivityForResult(intent_img, 1);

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

                        // The explanation dialog cannot be dismissed by an outside tap or back, so
                        // the user must pick one of its two buttons.
                        descDialog.setCanceledOnTouchOutside(false)
                                .setCancelAble(false)
                                .backgroundLight(.4)
                                .fromBottomToMiddle()
                                .showDialog();

                    }
                });
                tv_pic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                        intent.setType("image/*");
                        SubmitJobs.this.startActivityForResult(intent, 2);
                        xxDialog.dismiss();//点击事件后关闭对话框
                    }
                });
            }
        }).backgroundLight(.4)
                .fromBottom()
                .fullWidth()
                .showDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The camera writes the photo into file_img, so the result intent is not read. The scan
        // broadcast makes the new photo show up in the device gallery.
        if (requestCode == 1 && resultCode == RESULT_OK) {

            if (file_img != null) {
                //发送一条广播，通知扫描sd卡中的相册，在相册中显示当前图片
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file_img.getAbsolutePath())));
                if (CommonUtils.isNotEmpty(file_img.getAbsolutePath())) {
                    if (picturesBeanList.size() > 0) {
                        //更新图片
                        picturesBeanList.add(picturesBeanList.size() - 1, new SubmitPicturesBean(1, file_img.getAbsolutePath()));
                        if (picadapter != null) {
                            picadapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        }

        // The result code is not checked for the gallery; a cancelled pick gives null data and
        // returns here.
        if (requestCode == 2) {
            if (data == null) {
                return;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                //4.4及以上系统使用这个方法处理图片
                android.net.Uri uri = data.getData();
                String imagePath = null;

                // Picker document URIs must be resolved per provider. For media documents the id
                // after the colon becomes an _ID selection, e.g. "image:42" gives _ID=42.
                if (DocumentsContract.isDocumentUri(this, uri)) {
                    //如果是document类型的uri，则通过document id处理
                    String docId = DocumentsContract.getDocumentId(uri);

                    if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                        String id = docId.split(":")[1];//解析出id
                        String selection = MediaStore.Images.Media._ID + "=" + id;
                        imagePath = getimagepath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);
                    } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                        // Download document ids are plain numbers, "raw:" plus a file path, or
                        // "msf:" plus a media id. Other ids leave the path unresolved.
                        if (docId.startsWith("raw:")) {
                            imagePath = docId.substring(4);
                        } else if (docId.startsWith("msf:")) {
                            imagePath = getimagepath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.Images.Media._ID + "=" + docId.substring(4));
                        } else if (docId.matches("\\d+")) {
                            // A plain numeric id, e.g. "17", is appended to the public downloads
                            // URI and queried for its file path.
                            Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
                            imagePath = getimagepath(contentUri, null);
                        }
                    }

                } else if ("content".equalsIgnoreCase(uri.getScheme())) {
                    //如果是content类型的Uri，则使用普通方式处理
                    imagePath = getimagepath(uri, null);
                } else if ("file".equalsIgnoreCase(uri.getScheme())) {
                    //如果是file类型的uri,直接获取图片对应的路径
                    imagePath = uri.getPath();
                }

                if (CommonUtils.isNotEmpty(imagePath)) {
                    if (picturesBeanList.size() > 0) {
                        //更新图片
                        picturesBeanList.add(picturesBeanList.size() - 1, new SubmitPicturesBean(1, imagePath));
                        if (picadapter != null) {
                            picadapter.notifyDataSetChanged();
                        }
                    }

                }
            } else {
                String imagePath = getimagepath(data.getData(), null);
                //4.4以下系统使用此方法处理图片

                if (CommonUtils.isNotEmpty(imagePath)) {
                    if (picturesBeanList.size() > 0) {
                        //更新图片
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
     * Queries the URI and reads the DATA column of each row, so the last row wins. Returns null
     * when the query gives no cursor or no rows.
     */
    public String getimagepath(android.net.Uri externalContentUri, String selection) {
        String path = null;

        Cursor cursor = getContentResolver().query(externalContentUri, null, selection, null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            }
            cursor.close();
        }
        return path;
    }



    /**
     * Uploads the picture at index i. On success it either uploads index i + 1 or, at the last
     * picture index, deletes removed remote pictures and submits. Because each step starts only
     * from the previous completion, keys in pic_keylist follow grid order.
     */
    private void upload(final String token, final String srcImg, final int i) {
        final long start = System.currentTimeMillis();

        Configuration.Builder builder = new Configuration.Builder()
                .connectTimeout(10)  // 链接超时
                .responseTimeout(60); // 服务器响应超时
        // With the stand-in server set (system property ycxsx.server), the picture goes to it, at the path
        // named after Qiniu's upload host, and no upload log goes to Qiniu.
        if (System.getProperty("ycxsx.server") != null) {
            builder.zone(FixedZone.zone0).urlConverter(url -> AppRetrofit.host("https://qiniu/" + HttpUrl.parse(url).host()));
            com.qiniu.android.collect.Config.isUpload = false;
        }
        Configuration config = builder.build();

        if (uploadManager == null) {
            uploadManager = new UploadManager(config);
        }

        final File file = new File(srcImg);
        uploadManager.put(file, keyname, token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject res) {
                long end = System.currentTimeMillis();


                // On success the response JSON carries the stored key and its hash; only the key
                // is kept for submission.
                if (info.isOK()) {
                    try {

                        String key_pic = res.getString("key");
                        String hash = res.getString("hash");
                        writeLog("File Key: " + key_pic);
                        writeLog("File Hash: " + hash);
                        writeLog("--------------------------------" + "\n上传成功" + picturesBeanList.size() + ",,," + srcImg + ",,,," + picturesBeanList.get(picturesBeanList.size() - 2).getPath());
                        pic_keylist.add(new pic_keyBean(key_pic));

                        Log.e("77777777777", i + "");
                        // The last real picture sits at size - 2, e.g. [a, b, c, add] has size 4,
                        // so finishing index 2 triggers the deletes and the final submit.
                        if (i == picturesBeanList.size() - 2) {

                            if (delListBeans.size() > 0) {
                                for (int j = 0; j < delListBeans.size(); j++) {
                                    for (int k = 0; k < imgListBeans.size(); k++) {
                                        if (delListBeans.get(j).equals(imgListBeans.get(k).getImgPath())) {
                                            mPresenter.del_pic(imgListBeans.get(k).getId(), imgListBeans.get(k).getPublicId());
                                        }
                                    }
                                }
                            }

                            mPresenter.upload(id, courseId, unlockCoursewareId, campClassStudentId, edi_comment.getText().toString(), pic_keylist);

                        } else {

                            // The token received in setToken is reused for every picture in the
                            // chain.
                            upload(upTokenBean.getData().getUpToken(), picturesBeanList.get(i + 1).getPath(), i + 1);
                        }

                    } catch (JSONException ex) {
                        if (res != null) {
                            writeLog(res.toString());
                        }
                        writeLog("--------------------------------" + "\n上传失败");
                        // Any failure stops the chain. pic_keylist keeps the keys collected so far
                        // until the next setToken or text-only submission.
                        cancleDia();
                        ToastUitl.showShort("提交失败,请检查图片是否正确");
                    } catch (org.json.JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // On a failed response, the info and body are logged, the loading dialog is
                    // closed and a toast is shown.
                    writeLog(info.toString());
                    if (res != null) {
                        writeLog(res.toString());
                    }
                    writeLog("--------------------------------" + "\n上传失败");
                    cancleDia();
                    ToastUitl.showShort("提交失败,请检查图片是否正确");
                }

            }
        }, null);
    }

    /**
     * Posts the log call to the main thread through the Qiniu AsyncRun helper.
     */
    private void writeLog(final String log) {
        AsyncRun.runInMain(new Runnable() {
            public void run() {
                Log.e("77777777nnnnnnnn", log);
            }
        });
    }

    /**
     * The contract's loading and error callbacks are left empty; this screen uses showDia and
     * cancleDia instead.
     */
    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    /**
     * Called with a fresh token. It resets pic_keylist and scans the pictures in order: remote
     * ones are skipped, and the first local one shows the progress dialog and starts the upload
     * chain, which handles the remaining pictures.
     */
    @Override
    public void setToken(simpleUpTokenBean bean) {
        upTokenBean = bean;

        pic_keylist = new ArrayList<>();
        for (int i = 0; i < picturesBeanList.size() - 1; i++) {
            if (picturesBeanList.get(i).getPath().contains("http")) {
                // When every picture up to the last one is remote, nothing is uploaded and the
                // submission goes out at the last index with an empty key list.
                if (i == picturesBeanList.size() - 2) {

                    if (delListBeans.size() > 0) {
                        for (int j = 0; j < delListBeans.size(); j++) {
                            for (int k = 0; k < imgListBeans.size(); k++) {
                                if (delListBeans.get(j).equals(imgListBeans.get(k).getImgPath())) {
                                    mPresenter.del_pic(imgListBeans.get(k).getId(), imgListBeans.get(k).getPublicId());
                                }
                            }
                        }
                    }

                    mPresenter.upload(id, courseId, unlockCoursewareId, campClassStudentId, edi_comment.getText().toString(), pic_keylist);
                }
            } else {
                showDia();
                upload(bean.getData().getUpToken(), picturesBeanList.get(i).getPath(), i);
                return;
            }
        }

    }

    @Override
    public void setTaskBean(addTaskBean bean) {
        ToastUitl.showShort("发布成功!");
        // Posts SubmitJobsBus(true) on the default EventBus before the screen closes.
        EventBus.getDefault().post(new SubmitJobsBus(true));
        finish();
    }

    @Override
    public void cancleDia() {
        // xxDialog holds whichever dialog was created last (picker or progress), so this closes
        // that one.
        if (xxDialog != null) {
            xxDialog.dismiss();
        }
    }

    @Override
    public void showDia() {
        progressDia();
    }

    //进度条
    public void progressDia() {
        // Showing a dialog for a destroyed activity would fail, so nothing is shown then.
        if (isDestroyed()) {
            return;
        }
        xxDialog = new XXDialog(mContext, R.layout.loadinglayout) {
            @Override
            public void convert(DialogViewHolder holder) {
                //利用动画旋转图片--模拟加载状态
                final ObjectAnimator animator = ObjectAnimator.ofFloat(holder.getConvertView().findViewById(R.id.img_loading), "rotation", 0f, 359f);
                //持续时间
                animator.setDuration(3500);
                //循环模式
                animator.setRepeatMode(ValueAnimator.RESTART);
                //差值器
                animator.setInterpolator(new LinearInterpolator());
                //循环次数
                animator.setRepeatCount(ValueAnimator.INFINITE);
                //启动动画
                animator.start();
            }
        };


        // Dialog width is the screen width less 80 dp, e.g. 1080 - 240 = 840 px at density 3, with
        // a fixed 130 dp height.
        int width = getResources().getDisplayMetrics().widthPixels - DisplayUtils.dp2px(mContext, 80);
        xxDialog.backgroundLight(0.4) //背景色
                .fromBottomToMiddle()
                .setCanceledOnTouchOutside(false)
                .setCancelAble(false)
                .setWidthAndHeight(width, DisplayUtils.dp2px(mContext, 130))
                .showDialog();
    }

    /**
     * The first tap sets isClick and starts a thread that sends message 100 to the handler, then
     * clears the flag after sleeping two seconds.
     */
    private void doubleClick() {
        if (!isClick) {
            isClick = true;
        } else {
            return;
        }

        new Thread() {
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

    /**
     * Created with the activity on the main thread, so handleMessage runs on the main thread and
     * can touch views. The message content is not checked; any message triggers a submit attempt.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            String content = edi_comment.getText().toString();

            if (content.length() > 1200) {
                ToastUitl.showShort("最多输入1200个字");
                return false;
            }

            // A size above 1 means at least one picture besides the add tile, so a token is needed
            // before uploading.
            if (picturesBeanList.size() > 1) {
                mPresenter.getToken();
            } else {
                // A text-only submission needs non-empty text. The image list sent is empty.
                if (!content.equals("")) {

                    if (delListBeans.size() > 0) {
                        for (int j = 0; j < delListBeans.size(); j++) {
                            for (int k = 0; k < imgListBeans.size(); k++) {
                                if (delListBeans.get(j).equals(imgListBeans.get(k).getImgPath())) {
                                    mPresenter.del_pic(imgListBeans.get(k).getId(), imgListBeans.get(k).getPublicId());
                                }

                            }
                        }
                    }

                    pic_keylist = new ArrayList<>();
                    mPresenter.upload(id, courseId, unlockCoursewareId, campClassStudentId, content, pic_keylist);
                } else {
                    ToastUitl.showShort("内容为空");
                }
            }

            return false;
        }
    });
}
