/*
 * Picks photos or videos through EasyPhotos, compresses images with Luban, and uploads them to
 * Qiniu, reporting each outcome through the single static Successful listener. A single image goes
 * from compressionImageSing to uploadImageResouce, which reports one URL. Several images go from
 * compressionImageMultiple to uploadImageResouceAlbum, which sends the compressed files one at a
 * time and reports the list of URLs. Every upload builds its client configuration from uploadHost
 * and names the file with the given name prefix plus a time stamp and a random number. The album
 * path keeps its progress in static fields (imageIndex, imageData, flag), so batches have to run
 * one after another. Results are reported only when successful is non-null, and the album chain
 * only advances then, so the listener has to be set before uploading.
 */
package com.dalrolor.zhaoyu.common.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.torvonex.retrofit2.Constans;
import com.torvonex.baselibrary.StorageUtils;
import com.torvonex.baselibrary.TimeUtils;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class UploadFilesUtils {
    /**
     * Key prefixes for the name argument of the upload methods; the key is the name followed by a
     * time stamp and a random number, so these place files under the given path.
     */
    public static String IMAGE_AVATOR="images/header/";
    public static String IMAGE_DYNAMIC="images/dynamic/";
    public static String IMAGE_IDCARD="images/idcard/";
    public static String IMAGE_MERCHANT_ALBUM="images/merchant/";
    public static String IMAGE_PERSION_ALBUM="images/user/";
    public static String VIDEO_DYNAMIC="video/dynamic/";
    public static String VIDEO_SHORT="video/short/";
    /**
     * URLs collected for the album batch in progress, in upload order; they are handed to the List
     * overload of onresult when the batch finishes.
     */
    static ArrayList<String> imageData = new ArrayList<>();
    /**
     * Joined with the upload key to build the URL handed to the listener. Setting beside uploadHost:
     * the address the uploaded files are served from (or the system property zhaoyu.cdn.url).
     */
    public static String QINIUYUN_HTTPS = System.getProperty("zhaoyu.cdn.url", "https://img.cdn.example/");
    public static final int  SCAN_REQUEST_CODE=1001;
    public static final int  SELECT_IMAGE_AVATOR=1002;
    public static String VIDEO_VFRAME="?vframe/jpg/offset/1";
    /**
     * Upload host setting: null uploads to Qiniu zone0 over https; "host:port" (or the system
     * property zhaoyu.upload.host) sends uploads there over http, e.g. to 127.0.0.1.
     */
    public static String uploadHost = System.getProperty("zhaoyu.upload.host");
    /**
     * Position in resultlist of the next file the album upload sends; it advances only after a
     * successful upload.
     */
    static int imageIndex = 0;
    /**
     * True when the next uploadImageResouceAlbum call starts a fresh batch and must reset
     * imageIndex and imageData; it is false during a batch and set back to true on completion or
     * failure.
     */
    static boolean flag = true;
    private volatile boolean isCancelled = false;
    /**
     * One listener shared by every upload method; setting it replaces the previous one, so only
     * the most recent caller hears results.
     */
    public static Successful successful;
    public static void setSuccessful(Successful successful) {
        UploadFilesUtils.successful = successful;
    }

    public static void selectCamera(Activity activity)
    {
        // The Constans request codes are what the caller's result handling must match.
        EasyPhotos.createCamera(activity)
                .setFileProviderAuthority("com.dalrolor.zhaoyu.FileProvider")
                .start(Constans.DEFAULT_SELECT_CAMERA);
    }

    /**
     * size caps how many pictures the user may pick; the chosen photos return to the activity
     * under DEFAULT_SELECT_PHOTO.
     */
    public static void selcetPictrue(Activity activity,int size)
    {
        EasyPhotos.createAlbum(activity, true, GlideEngine.getInstance())
                .setCount(size)
                .setFileProviderAuthority("com.dalrolor.zhaoyu.FileProvider")
                .start(Constans.DEFAULT_SELECT_PHOTO);
    }

    public static void selcetVideo(Activity activity)
    {
        // Restricts the album to video items, which return under DEFAULT_SELECT_VIDEO.
        EasyPhotos.createAlbum(activity, true, GlideEngine.getInstance())
                .filter("video")
                .setVideo(true)
                .setFileProviderAuthority("com.dalrolor.zhaoyu.FileProvider")
                .start(Constans.DEFAULT_SELECT_VIDEO);
    }

    /**
     * Compresses the image at path into the Luban picture directory and hands the output file to
     * uploadImageResouce with the same token and name.
     */
    public static void compressionImageSing(Context context, String path, final String token, final String name)
    {
        Luban.with(context)
                .load( path)                                   //传入要压缩的图片
                .ignoreBy(100)                                  //忽略不压缩图片体积小于100k的
                .setTargetDir(StorageUtils.getDirectoryPicturesLuban(context))                        //保存压缩后的图片
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // Empty paths and files ending in .gif are not compressed; the check is
                        // case-insensitive, so ".GIF" is skipped too.
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() { //设置回调
                    @Override
                    public void onStart() {
                        // 压缩开始前调用，可以在方法内启动 loading UI
                    }

                    @Override
                    public void onSuccess(File file) {
                        // Upload starts only after compression succeeds. onError reports false
                        // and an empty string to the listener.
                        uploadImageResouce(file,token,name);
                        // 压缩成功后调用，返回压缩后的图片文件
                    }

                    @Override
                    public void onError(Throwable e) {
                        // 当压缩过程出现问题时调用
                        if (successful != null)
                        {
                            successful.onresult(false,"");
                        }
                    }
                })
                .launch();    //启动压缩
    }
    /**
     * Compresses every photo's path in one Luban run and starts the upload of the whole set only
     * after all compressions have succeeded.
     */
    public static void compressionImageMultiple(Context context, final ArrayList<Photo> photos, final String token, final String name)
    {
        final List<String> imagelist = new ArrayList<>();
        final ArrayList<File> resultlist = new ArrayList<>();
        for (int i = 0; i < photos.size(); i++) {
            imagelist.add(photos.get(i).path);
        }
        Luban.with(context)
                .load(imagelist)                                   //传入要压缩的图片列表
                .ignoreBy(100)                                  //忽略不压缩图片体积小于100k的
                .setTargetDir(StorageUtils.getDirectoryPicturesLuban(context))                        //保存压缩后的图片
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() { //设置回调
                    @Override
                    public void onStart() {
                        // 压缩开始前调用，可以在方法内启动 loading UI
                    }

                    @Override
                    public void onSuccess(File file) {
                        // Files are collected in callback order, and that order fixes the order of
                        // the reported URLs.
                        resultlist.add(file);
                        // Upload waits until there is one compressed file per input path; with 3
                        // photos, the first two callbacks only collect files and the third starts
                        // uploadImageResouceAlbum. If a compression fails, the count never reaches
                        // the total and no upload starts from here.
                        if (resultlist.size() == imagelist.size())
                        uploadImageResouceAlbum(resultlist,token,name);
                        // 压缩成功后调用，返回压缩后的图片文件
                    }

                    @Override
                    public void onError(Throwable e) {
                        // 当压缩过程出现问题时调用
                        if (successful != null)
                        {
                            successful.onresult(false,"");
                        }
                    }
                })
                .launch();    //启动压缩
    }

    /**
     * Uploads one file and reports true with its public URL, or false with an empty string. With
     * uploadHost null the client uses Qiniu zone0 over https; otherwise it sends plain http to
     * that host. The key is name, then TimeUtils.getTime(), "_", and a random number from 100000
     * to 999999; for example, Math.random() 0.5 gives (4.5+1)*100000 = 550000.
     */
    public static void   uploadImageResouce(File file, final String token, final String name) {


        //创建七牛配置

        Configuration config = new Configuration.Builder()
                .connectTimeout(10)// 连接超时
                .useHttps(uploadHost == null)// 是否使用https上传域名
                .responseTimeout(60)// 服务器响应超时
                .zone(uploadHost == null ? FixedZone.zone0 : new FixedZone(new String[]{uploadHost}))// 设置七牛云对应的机房
                .build();
        // 实例化一个uploadManager的实例
        UploadManager uploadManager = new UploadManager(config);

        // 上传七牛
        uploadManager.put(file, name + TimeUtils.getTime()+"_"+ (int)((Math.random()*9+1)*100000),
                token,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject response) {
                        // Only info.isOK() counts as success; any other response reports false.
                        if(info.isOK()) {
                            Log.i("qiniu", "Upload Success");
                            if (successful != null)
                            {
                                successful.onresult(true,QINIUYUN_HTTPS+key);
                            }

                        } else {
                            Log.i("qiniu", "Upload Fail");
                            if (successful != null)
                            {
                                successful.onresult(false,"");
                            }
                        }

                        // Logs the key, the response info and the body for both outcomes.
                        Log.i("qiniu", key + ",\r\n " + info + ",\r\n " + response);
                    }
                }, null);


    }

    //上传相册
    public static void   uploadImageResouceAlbum(ArrayList<File> resultlist, final String token, final String name) {
        // The first call of a batch clears the results left by an earlier batch.
        if (flag) {
            imageIndex=0;
            imageData.clear();
            flag = false;
        }
        // The recursion ends once every file has been sent, reporting the URL list and re-arming
        // flag for the next batch. For example, with 2 files, imageIndex is 2 after two successful
        // uploads and this branch reports both URLs.
        if (imageIndex==resultlist.size())
        {
            if (successful != null)
            {
                successful.onresult(true, imageData);
                flag=true;
            }
            return;
        }
        //创建七牛配置

        Configuration config = new Configuration.Builder()
                .connectTimeout(10)// 连接超时
                .useHttps(uploadHost == null)// 是否使用https上传域名
                .responseTimeout(60)// 服务器响应超时
                .zone(uploadHost == null ? FixedZone.zone0 : new FixedZone(new String[]{uploadHost}))// 设置七牛云对应的机房
                .build();
        // 实例化一个uploadManager的实例
        UploadManager uploadManager = new UploadManager(config);
        // Uses the same key scheme as uploadImageResouce, built anew for each file so each one
        // gets its own time stamp and random suffix.
        String filename = name + TimeUtils.getTime()+"_"+ (int)((Math.random()*9+1)*100000);
        // 上传七牛
        uploadManager.put(resultlist.get(imageIndex), filename,
                token,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject response) {
                        if(info.isOK()) {
                            Log.i("qiniu", "Upload Success");
                            if (successful != null)
                            {
                                // The next file is sent from inside this callback, so files upload
                                // strictly one after another. The index and the URL list are
                                // updated before the recursive call reads them.
                                imageIndex++;
                                imageData.add(QINIUYUN_HTTPS+key);
                                uploadImageResouceAlbum(resultlist, token, name);

                            }

                        } else {
                            Log.i("qiniu", "Upload Fail");
                            // 失败后下一次上传重新开始计数
                            flag = true;
                            if (successful != null)
                            {
                                successful.onresult(false,"");
                            }
                        }

                        Log.i("qiniu", key + ",\r\n " + info + ",\r\n " + response);
                    }
                }, null);


    }

    /**
     * Two overloads: the String one carries a single URL, or "" on failure; the List one carries
     * all URLs of an album batch.
     */
    public interface Successful
    {
        void onresult(boolean isSuccess,String data);
        void onresult(boolean isSuccess,List<String> data);
    }

    public static void cancleUpload()
    {
        UploadManager um=new UploadManager();
    }
    private void cancell() {
        this.isCancelled = true;
    }

}
