/*
 * Android helpers that hand off to other apps or handle media. They open a chat or group chat by
 * URI, resolve a content or file URI to a filesystem path, scale a bitmap, launch another
 * installed app's activity and open a store detail page. Launches are guarded: the chat methods
 * first check that an activity can handle the intent and show a toast otherwise, the app launch
 * checks installed packages, and the store launch catches ActivityNotFoundException. No state is
 * kept between calls.
 */
package com.belrovio.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Toast;

import com.belrovio.R;

import java.util.List;

/**
 * @function 附加工具类
 */
public class ExtraUtil {
	/**
	 * 调用QQ对话
	 * @param context
	 * @param QQAccount	qq号码
	 */
	public static void jumpQQ(Activity context,String QQAccount) {  
	    // The account is placed into the URI query as given, and the intent is checked before
	    // launching so an unhandled URI shows a toast instead of throwing.
	    String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + QQAccount;
	    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		if(IntentUtil.getInstance().checkIntent(context, intent)){
			context.startActivity(intent);
		}else{
			Toast.makeText(context, R.string.tip_connect, Toast.LENGTH_SHORT).show();
		}
	}
	
	public static void jumpQQGroup(Activity context,String QQGroup) {
	  	// Same flow as jumpQQ, with a group chat_type and a version parameter in the URI.
	  	String url="mqqwpa://im/chat?chat_type=group&uin="+QQGroup+"&version=1";
	  	Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
	  	if(IntentUtil.getInstance().checkIntent(context, intent)){
			context.startActivity(intent);
		}else{
			Toast.makeText(context, R.string.tip_connect, Toast.LENGTH_SHORT).show();
		}
	}
	
	/** 
	 * 根据Uri获取文件的绝对路径
	 */  
	public static String getLocalPath(Context context,Uri source){  
	    if(source==null)  
	        return null;  
	    String path=null;  
	    String scheme=source.getScheme();  
	    // A scheme-less URI or a file URI already holds a path; content URIs are looked up through
	    // the media DATA column, and any other scheme returns null.
	    if(scheme==null)  
	        path=source.getPath();  
	    else if(ContentResolver.SCHEME_FILE.equals(scheme))  
	        path=source.getPath();  
	    else if(ContentResolver.SCHEME_CONTENT.equals(scheme))  
	    {  
	        Cursor cursor=context.getContentResolver().query(source,new String[]{MediaStore.Images.ImageColumns.DATA},null,null,null);  
	        if(cursor!=null)  
	        {  
	            // Only the first row is read; an empty result, a missing column or a null cursor
	            // leave path null, and a returned cursor is always closed.
	            if(cursor.moveToFirst())  
	            {  
	                int index=cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);  
	                if(index>-1)  
	                {  
	                    path=cursor.getString(index);  
	                }  
	            }  
	            cursor.close();  
	        }  
	    }  
	    return path;  
	}
	
	/**
	 * 调整图片的尺寸
	 * @param context
	 * @param bMap 原始图片
	 * @param width 要缩放到的宽度
	 * @param height 要缩放到的高度
	 * @return
	 */
	public static Bitmap upImageSize(Context context,Bitmap bMap, int width, int height){       
        if(bMap == null){
            return null;
        }
        float xscale = -1.0f, yscale = -1.0f;        
        float scale = -1.0f;  
        int widthImg = -1, heightImg = -1;  
  
        widthImg = bMap.getWidth();  
        heightImg = bMap.getHeight();          
        xscale = ((float)width) / widthImg;  
        yscale = ((float)height) / heightImg;  
        // 取较大的缩放比例
        if( xscale > yscale){  
            scale = xscale;      
        }  
        else{  
            scale = yscale;  
        }  
  
        // Casting truncates, so fractional sizes round down.
        widthImg = (int) (widthImg * scale);  
        heightImg = (int) (heightImg * scale);  
        return Bitmap.createScaledBitmap(bMap, widthImg, heightImg, true);  
    } 
	
	/**
	 * 启动第三方APP
	 * @param context
	 * @param packageName 第三方APP的包名
	 * @param className 第三方APP的主类
	 */
	public static void jumpThirdApp(Activity context, String packageName, String className){
		// When the package is not installed nothing happens and the user gets no feedback.
		if(isInstalled(context, packageName)){
			Intent intent = new Intent();
		    //包名的主类此类为主Activity
		    intent.setComponent(new ComponentName(packageName,className));
		    // A negative request code means no result is delivered back, so this behaves like a
		    // plain startActivity.
		    context.startActivityForResult(intent, -1);
		}
	}
	
	/**
	 * 检查第三方APP是否安装
	 * @param context
	 * @param packageName 第三方APP的包名
	 * @return
	 */
	public static boolean isInstalled(Context context, String packageName){
        boolean hasInstall = false;
        final PackageManager packageManager = context.getPackageManager();

        // Scans every installed package in order; a null packageName never matches, so the result
        // is then false.
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        for(int i = 0;i < pinfo.size();i++){
            if(packageName != null && packageName.equals(pinfo.get(i).packageName)){
                hasInstall = true;
                break;
            }
        }
        return hasInstall;
    }
	
	/** 
     * 打开指定的应用市场程序,通过手机里的应用市场进入应用程序的详情页。 
     * @param context 
     * @param applicationPackageName 应用程序包名 
     * @param marketPackageName 应用市场的包名
     */  
    public static void launchAppDetail(Context context, String applicationPackageName,  
            String marketPackageName) {  
            Uri uri = Uri.parse("market://details?id="  
                    + applicationPackageName);  
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);  
            // setPackage limits resolution to the named store app, so a missing store throws
            // ActivityNotFoundException instead of offering a chooser.
            intent.setPackage(marketPackageName);  
            // NEW_TASK lets a non-Activity context start the activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);  
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // The given market is not available on this device.
            }
    } 
}
