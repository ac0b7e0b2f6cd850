package com.app.net.res.doc;

import android.text.TextUtils;

import com.app.utiles.other.StringUtile;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.Date;

/**
 * 附件
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SysAttachment implements Serializable {
	public String attaId;
	public String url;
	public String image;
	public String localUrl;//本地图片
	public String upId;//上次成功后的凭证id
	public String attaFileName;//图片名
	public String fileType;//图片类型
	public String imagePathSource;//本地
	public Date createTime;
	public boolean needDetele = true;
	public int upState=0;//0是上次没有成功，1上次成功

	/**
	 * Prefers the remote url and uses localUrl only when url is empty.
	 */
	public String getImage() {
		if (!TextUtils.isEmpty(url))
			return url;
		else
			return localUrl;
	}

	//兼容两种图片地址的使用
	public String getUrl(){
		if(TextUtils.isEmpty(image)){
			image=url;
		}
		return image;
	}

	/**
	 * Uses the same fallback, then passes a non-empty image through StringUtile.getImageUrl. An empty value
	 * is returned as is.
	 */
	public String getThumbnailPic() {
		if(TextUtils.isEmpty(image)){
			image=url;
		}
		if(!TextUtils.isEmpty(image)){
			return StringUtile.getImageUrl(image);
		}
		return image;
	}
}
