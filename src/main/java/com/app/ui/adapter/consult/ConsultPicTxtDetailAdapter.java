/*
 * Renders a consultation chat list in which each row shows one ConsultMessageVo as a right-side
 * bubble, a left-side bubble or a system prompt, and it also tracks the doctor's outgoing
 * messages. createMessage builds a local message in the sending state, keyed by a sendId.
 * updateSendStatus and markSendFailed later find that message by its sendId and change its
 * sendType, which getItemView turns into a progress or failure indicator. Taps and long presses go
 * through OnClick, which opens images, articles and prescriptions, plays audio through the shared
 * MediaManager, asks the OnClickAdapter to resend, or shows a copy/recall popup. MediaListener
 * starts and stops the voice icon animation held in playingImage.
 */
package com.app.ui.adapter.consult;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.net.res.account.SysDoc;
import com.app.net.res.consult.ConsultInfoVo;
import com.app.net.res.consult.ConsultMessageVo;
import com.app.net.res.doc.ChatArticle;
import com.app.net.res.prescription.PrescriptionContent;
import com.app.ui.activity.ImageActivity;
import com.app.ui.activity.article.ArtDetailActivity;
import com.app.ui.activity.prescription.PrescriptionDetailActivity;
import com.app.ui.adapter.base.AbstractBaseAdapter;
import com.app.ui.bean.ImageSeeBean;
import com.app.ui.view.CopyPopUpView;
import com.app.utiles.image.ImageLoadingUtile;
import com.app.utiles.other.ActivityUtile;
import com.app.utiles.other.DLog;
import com.app.utiles.other.Json;
import com.app.utiles.other.StringUtile;
import com.app.utiles.sound.MediaManager;
import com.app.utiles.time.DateUtile;
import com.gj.doctor.R;

import java.util.ArrayList;
import java.util.Date;

public class ConsultPicTxtDetailAdapter extends AbstractBaseAdapter<ConsultMessageVo> {
	private Activity activity;
	
	/**
	 * Voice icon of the audio row tapped most recently; the click handler sets it and the media
	 * callbacks animate it, so the animation follows whichever clip is playing.
	 */
	private ImageView playingImage;
	private OnClickAdapter onClickAdapter;
	
	ConsultInfoVo consultInfo;

	/**
	 * Must be called before createMessage or any long press, since both read fields of doctor.
	 */
	public void setDoctor(SysDoc doctor) {
		this.doctor = doctor;
	}
	
	private SysDoc doctor;
	/**
	 * Each adapter instance registers its own MediaListener with the MediaManager singleton, so
	 * playback events from any source reach this adapter's animation code.
	 */
	public ConsultPicTxtDetailAdapter(Activity activity) {
		this.activity = activity;
		
		MediaManager.getInstance().addListener(new MediaListener());
		consultInfo = consultInfo;
	}
	
	public void setConsultInfo(ConsultInfoVo consultInfo){
		this.consultInfo=consultInfo;
	}

	/**
	 * Text and article messages keep the string in replyContent; image and audio messages keep it
	 * in localityPath, and audio also stores voiceLength as a decimal string (voiceLength 7 gives
	 * duration "7"). Any other type gets neither field. The returned message is not added to
	 * items, so the caller must add it.
	 */
	public ConsultMessageVo createMessage(String msgType, String string,
                                          int voiceLength) {
		String content = string;
		ConsultMessageVo consultMsg = new ConsultMessageVo();
		if("TEXT".equals(msgType)){
			consultMsg.replyContent = string;
		}
		if("ARTICLE".equals(msgType)){
			consultMsg.replyContent = string;
		}
		if("IMAGE".equals(msgType)){
			consultMsg.localityPath = content;
		}
		if("AUDIO".equals(msgType)){
			consultMsg.localityPath = content;
			consultMsg.duration = String.valueOf(voiceLength);
		}
		consultMsg.msgType = msgType;
		consultMsg.replyTime = new Date();
		// replierType "DOC" makes getItemView draw the message on side 1, the right-hand layout,
		// and msgLevel "USER" makes it fill in name, avatar and time.
		consultMsg.replierType = "DOC";
		consultMsg.msgLevel = "USER";
		consultMsg.replierAvatar = doctor.docAvatar;
		consultMsg.replierId = doctor.docId;
		consultMsg.replierName = doctor.docName;
		// sendType 1 means sending and shows the progress bar; getItemView treats 0 as sent and 2
		// as failed.
		consultMsg.sendType = 1;
		// The creation time in milliseconds, as a decimal string, serves as the local id.
		consultMsg.sendId = DateUtile.newSendId(consultMsg.replyTime);
		return consultMsg;
	}
	
	/**
	 * Scans from newest to oldest without stopping, so every item sharing the sendId is updated.
	 * The stored messageId is what the long-press popup later passes for recall. An empty list
	 * returns without a refresh, and sendId must be non-null because equals is called on it.
	 */
	public void updateSendStatus(String sendId,int sendType,String messageId) {
		if(items.size()==0) {
			return;
		}
		for (int i = items.size() - 1; i >= 0; i--) {
			ConsultMessageVo consultMsg = items.get(i);
			if (sendId.equals(consultMsg.sendId)) {
				consultMsg.sendType = sendType;
				consultMsg.messageId = messageId;
			}
		}
		notifyDataSetChanged();
	}

	/**
	 * Holds both the left (index 0) and right (index 1) copy of each bubble view. sideIndex picks
	 * which copy the getters return, so getItemView writes only to the visible side. msgLayouts
	 * has a third slot for the system prompt layout.
	 */
	public class ViewHolder {

		private int sideIndex;

		public View[] msgLayouts = new View[3];
		public TextView[] nameViews = new TextView[2];
		public TextView[] timeViews = new TextView[2];
		public TextView[] msgViews = new TextView[2];
		public LinearLayout[] articleLayouts = new LinearLayout[2];
		public TextView[] articleViews = new TextView[2];
		public RelativeLayout[] voiceLayouts = new RelativeLayout[2];
		public ImageView[] voiceIcons = new ImageView[2];
		public TextView[] voiceLengthViews = new TextView[2];

		public ImageView[] avatarViews = new ImageView[2];
		public ImageView[] msgImageViews = new ImageView[2];
		public RelativeLayout progressLayout;
		public ProgressBar progressBar;
		public TextView sendFailView;
		
		public TextView promptView;//系统消息提醒
		
		public LinearLayout prescriptionLayout;
		public TextView diagnosisView;
		public TextView prescriptionDetailView;

		/**
		 * Side 1 selects the right layout (index 1), side 2 the left (index 0) and side 3 the
		 * system layout (index 2). With index 2 the per-side getters must not be called, because
		 * their arrays hold only two entries. Any other value leaves the recycled row's previous
		 * side in place.
		 */
		public void setSide(int side) {
			switch (side) {
			case 1:
				sideIndex = 1;
				this.msgLayouts[0].setVisibility(View.GONE);
				this.msgLayouts[1].setVisibility(View.VISIBLE);
				this.msgLayouts[2].setVisibility(View.GONE);
				break;
			case 2:
				sideIndex = 0;
				this.msgLayouts[0].setVisibility(View.VISIBLE);
				this.msgLayouts[1].setVisibility(View.GONE);
				this.msgLayouts[2].setVisibility(View.GONE);
				break;
			case 3:
				sideIndex = 2;
				this.msgLayouts[2].setVisibility(View.VISIBLE);
				this.msgLayouts[1].setVisibility(View.GONE);
				this.msgLayouts[0].setVisibility(View.GONE);
				break;
			}
		}

		public int getSide() {
			return sideIndex;
		}

		public TextView getTimeView() {
			return timeViews[sideIndex];
		}

		public TextView getNameView() {
			return nameViews[sideIndex];
		}

		public TextView getMsgView() {
			return msgViews[sideIndex];
		}

		public TextView getArticleView() {
			return articleViews[sideIndex];
		}

		public View getArticleLayout() {
			return articleLayouts[sideIndex];
		}

		public ImageView getVoiceIcon() {
			return voiceIcons[sideIndex];
		}

		public RelativeLayout getVoiceLayout() {
			return voiceLayouts[sideIndex];
		}

		public TextView getVoiceLengthView() {
			return voiceLengthViews[sideIndex];
		}

		public ImageView getAvatarView() {
			return avatarViews[sideIndex];
		}

		public ImageView getMsgImageView() {
			return msgImageViews[sideIndex];
		}

	}
	
	/**
	 * Returns the newest matching message, or null when no item carries the sendId.
	 */
	public ConsultMessageVo findMessageBySendId(String sendId) {
		for (int i = items.size() - 1; i >= 0; i--) {
			ConsultMessageVo consultMsg = items.get(i);
			if (sendId.equals(consultMsg.sendId)) {
				return consultMsg;
			}
		}
		return null;
	}
	
	/**
	 * An unknown sendId is ignored. Otherwise sendType 2 makes the row show the tappable failure
	 * label used for resending.
	 */
	public void markSendFailed(String sendId) {
		ConsultMessageVo consultMsg = findMessageBySendId(sendId);
		if(consultMsg==null) {
			return;
		}
		consultMsg.is7NError = true;
		consultMsg.sendType = 2;
		notifyDataSetChanged();
	}
	
	/**
	 * Inflates the row layout once and caches every child view in a ViewHolder stored as the
	 * view's tag. Because recycled rows keep the previous message's state, each type branch sets
	 * the visibility of all content views again.
	 */
	@Override
	protected View getItemView(final int position, View convertView,
                               ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.item_chat_consult, null);
			holder.msgLayouts[0] = convertView
					.findViewById(R.id.item_chat_msg_left_il);
			holder.timeViews[0] = (TextView) convertView
					.findViewById(R.id.item_left_send_time_tv);
			holder.avatarViews[0] = (ImageView) convertView
					.findViewById(R.id.item_left_hend_iv);
			holder.nameViews[0] = (TextView) convertView
					.findViewById(R.id.doc_name_tv);
			holder.msgViews[0] = (TextView) convertView
					.findViewById(R.id.item_left_msg_tv);
			holder.articleLayouts[0] = (LinearLayout) convertView
					.findViewById(R.id.item_left_article_ll);
			holder.articleViews[0] = (TextView) convertView
					.findViewById(R.id.item_left_article_tv);
			holder.msgImageViews[0] = (ImageView) convertView
					.findViewById(R.id.item_left_msg_iv);

			holder.voiceLayouts[0] = (RelativeLayout) convertView
					.findViewById(R.id.item_left_voice_rl);
			holder.voiceLengthViews[0] = (TextView) convertView
					.findViewById(R.id.item_left_voice_length_tv);
			holder.voiceIcons[0] = (ImageView) convertView
					.findViewById(R.id.item_left_voice_tv);

			// 本人
			holder.msgLayouts[1] = convertView
					.findViewById(R.id.item_chat_msg_right_il);
			holder.progressLayout=(RelativeLayout)convertView.findViewById(R.id.item_right_progress_rl);
			holder.sendFailView=(TextView)convertView.findViewById(R.id.item_right_send_fail_tv);
			holder.progressBar=(ProgressBar)convertView.findViewById(R.id.item_send_pb);
			
			holder.timeViews[1] = (TextView) convertView
					.findViewById(R.id.item_right_send_time_tv);
			holder.avatarViews[1] = (ImageView) convertView
					.findViewById(R.id.item_right_hend_iv);
			holder.nameViews[1] = (TextView) convertView
					.findViewById(R.id.pat_name_tv);
			holder.msgViews[1] = (TextView) convertView
					.findViewById(R.id.item_right_msg_tv);
			holder.articleLayouts[1] = (LinearLayout) convertView
					.findViewById(R.id.item_right_article_ll);
			holder.articleViews[1] = (TextView) convertView
					.findViewById(R.id.item_right_article_tv);
			holder.msgImageViews[1] = (ImageView) convertView
					.findViewById(R.id.item_right_msg_iv);

			holder.voiceLayouts[1] = (RelativeLayout) convertView
					.findViewById(R.id.item_right_voice_rl);
			holder.voiceLengthViews[1] = (TextView) convertView
					.findViewById(R.id.item_right_voice_length_tv);
			holder.voiceIcons[1] = (ImageView) convertView
					.findViewById(R.id.item_right_voice_tv);
			
			//系统信息
			holder.msgLayouts[2] = convertView
					.findViewById(R.id.item_chat_msg_head_il);
			holder.promptView = (TextView) convertView
					.findViewById(R.id.msg_prompt_tv);
			
			//处方
			holder.prescriptionLayout = (LinearLayout) convertView
					.findViewById(R.id.doc_prescription_ll);
			holder.diagnosisView = (TextView) convertView
					.findViewById(R.id.diagnosis_tv);
			holder.prescriptionDetailView = (TextView) convertView
					.findViewById(R.id.prescription_detail_tv);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		ConsultMessageVo item = items.get(position);
		// An empty replierType gives side 3 (system), "DOC" gives side 1 (right), and any other
		// value gives side 2 (left).
		int side = TextUtils.isEmpty(item.replierType) ? 3 : item
				.replierType.equals("DOC") ? 1
				: 2;
				holder.setSide(side);
				// 用户消息，显示发送者信息
				if ("USER".equals(item.msgLevel)) {
					holder.getNameView().setText(item.replierName);
					ImageLoadingUtile.loadCircleImage(activity, item.replierAvatar,
							R.mipmap.default_head_pat, holder.getAvatarView());
					holder.getTimeView().setText(DateUtile.formatChatTime(
							item.replyTime));
					// The first row always shows its time. A later row hides its time when it
					// comes less than 300000 ms after the previous row; for example, a gap of
					// 299000 ms hides it and 300000 ms shows it. The previous row's replyTime must
					// be non-null.
					if (position == 0) {
						// 第一条显示时间
						holder.getTimeView().setVisibility(View.VISIBLE);
					}
					if (position > 0) {
						Date lastTime = items.get(position - 1).replyTime;
						int visibility;
						if (item.replyTime.getTime()
								- lastTime.getTime() < 1000 * 60 * 5) {
							visibility = View.GONE;
						} else {
							visibility = View.VISIBLE;
						}
						holder.getTimeView().setVisibility(visibility);
					}
				}
				
				// 设置消息体内容
				String msgType = item.getMsgType();
				// A prompt containing both "[" and "]" is split at the first of each into three
				// parts, coloured white, blue and white; "A[B]C" gives "A", "B" and "C". Newlines
				// become <br/> only in that bracketed case, and a <br> is inserted before each 原因
				// in the left part.
				if ("SYS".equals(msgType)) {
					String content = item.getReplyContent();
					if (TextUtils.isEmpty(content)) {
						holder.promptView.setText("系统消息错误");
					} else {
						if(content.contains("\n") && content.contains("[") && content.contains("]")){
							content = content.replaceAll("\n", "<br/>");
						}
						//拼装字符串  分两种样式
						boolean isLeft=content.contains("[");
						boolean isRight=content.contains("]");
						if(isLeft&&isRight){
							//找到第一个[    字符串截取
							String left=content.substring(0, content.indexOf("["));
							if(left.contains("原因")){
								left=left.replace("原因", "<br>原因");
							}
							//[]中间的内容
							String middle = content.substring(content.indexOf("[") + 1, content.indexOf("]"));						
							//]后面的内容
							String right = content.substring(content.indexOf("]") + 1, content.length());						
							Spanned sp=StringUtile.getColorSpanned(new String[]{"#ffffff","#0083ff", "#ffffff"},
									new String[]{left,middle,right});
							holder.promptView.setText(sp);
						} else {
							holder.promptView.setText(content);
						}
					}
				}
				// Reply content is parsed as HTML, so markup in it is rendered and not shown as
				// text.
				if ("TEXT".equals(msgType)) {
					Spanned content = Html
							.fromHtml(item.getReplyContent());
					TextView textView = holder.getMsgView();
					textView.setText(content);
					textView.setOnLongClickListener(new OnClick(position));
					textView.setVisibility(View.VISIBLE);
					holder.getVoiceLayout().setVisibility(View.GONE);
					holder.getMsgImageView().setVisibility(View.GONE);
					holder.getArticleLayout().setVisibility(View.GONE);
					holder.prescriptionLayout.setVisibility(View.GONE);
				}
				// Requires getArticle() to be non-null; the bubble shows the title and author and
				// opens the article on tap.
				if ("ARTICLE".equals(msgType)) {
					ChatArticle chatArticle = item.getArticle();
					Spanned content = StringUtile.getArticleSpanned(chatArticle.title, chatArticle.author);
					TextView textView = holder.getArticleView();
					textView.setText(content);
					textView.setOnClickListener(new OnClick(position));
					textView.setOnLongClickListener(new OnClick(position));
					holder.getArticleLayout().setVisibility(View.VISIBLE);
					holder.getVoiceLayout().setVisibility(View.GONE);
					holder.getMsgImageView().setVisibility(View.GONE);
					holder.getMsgView().setVisibility(View.GONE);
					holder.prescriptionLayout.setVisibility(View.GONE);
				}
				// replyContent holds an image id, which StringUtile.getImageUrl turns into the URL
				// that gets loaded, with default_image shown on error.
				if ("IMAGE".equals(msgType)) {
					ImageView mImageView = holder.getMsgImageView();
					String id=item.getReplyContent();
					String url =StringUtile.getImageUrl(id);
					ImageLoadingUtile.loadImageWithError(activity,
							url, R.mipmap.default_image, mImageView);
					mImageView.setOnClickListener(new OnClick(position));
					mImageView.setOnLongClickListener(new OnClick(position));
					mImageView.setVisibility(View.VISIBLE);
					holder.getVoiceLayout().setVisibility(View.GONE);
					holder.getMsgView().setVisibility(View.GONE);
					holder.getArticleLayout().setVisibility(View.GONE);
					holder.prescriptionLayout.setVisibility(View.GONE);
				}
				// The length label stays hidden. The click listener is given the voice icon so
				// that playback can animate that icon.
				if ("AUDIO".equals(msgType)) {
					ImageView voiceIcon = holder.getVoiceIcon();
					RelativeLayout voiceLayout = holder.getVoiceLayout();
					voiceLayout.setOnClickListener(new OnClick(position, voiceIcon));
					voiceLayout.setOnLongClickListener(new OnClick(position));
					voiceLayout.setVisibility(View.VISIBLE);
					holder.getVoiceLengthView().setVisibility(View.GONE);
					holder.getMsgView().setVisibility(View.GONE);
					holder.getMsgImageView().setVisibility(View.GONE);
					holder.getArticleLayout().setVisibility(View.GONE);
					holder.prescriptionLayout.setVisibility(View.GONE);
				}
				// replyContent is JSON parsed into PrescriptionContent, and its title is shown as
				// the preliminary diagnosis.
				if("PRESCRIPTION".equals(msgType)){
					PrescriptionContent con=Json.parseObject(item.getReplyContent(), PrescriptionContent.class);
					holder.diagnosisView.setText("初步诊断："+con.title);
					
					holder.prescriptionDetailView.setOnClickListener(new OnClick(position));
					holder.prescriptionLayout.setOnClickListener(new OnClick(position));
					
					holder.getMsgView().setVisibility(View.GONE);
					holder.getVoiceLayout().setVisibility(View.GONE);
					holder.getMsgImageView().setVisibility(View.GONE);
					holder.getArticleLayout().setVisibility(View.GONE);
					holder.prescriptionLayout.setVisibility(View.VISIBLE);
				}
				
				// sendType 0 makes the progress area INVISIBLE, which keeps its space; 1 shows the
				// spinner, and 2 shows the failure label with a resend click. These progress views
				// were looked up only from the right-side layout.
				if (item.sendType == 0) {// 发送成功
					holder.progressLayout.setVisibility(View.INVISIBLE);
				}
				
				if (item.sendType == 1) {// 发送中
					holder.progressLayout
							.setVisibility(View.VISIBLE);
					holder.progressBar
							.setVisibility(View.VISIBLE);
					holder.sendFailView
							.setVisibility(View.GONE);
				}
				
				if (item.sendType == 2) {// 发送失败
					holder.progressLayout
							.setVisibility(View.VISIBLE);
					holder.progressBar.setVisibility(View.GONE);
					holder.sendFailView
							.setVisibility(View.VISIBLE);
					holder.sendFailView.setOnClickListener(new OnClick(position));
				}
		return convertView;
	}

	/**
	 * One listener type serves both clicks and long clicks and dispatches on the clicked view's
	 * id. position is captured at bind time and read from items when the click happens.
	 */
	class OnClick implements android.view.View.OnClickListener,
	android.view.View.OnLongClickListener {
		private int position;
		private ImageView imageView;
		
		public OnClick(int position) {
			this.position = position;
		}
		
		public OnClick(int position,ImageView imageView) {
			this.position = position;
			this.imageView=imageView;
		}

		@Override
		public void onClick(View v) {
			ConsultMessageVo pojo = items.get(position);
			switch (v.getId()) {
			// Sets the left-hand voice drawable on the tapped icon and makes it playingImage. The
			// animation itself starts only when MediaListener.onPrepared2 fires. play receives
			// both the remote content and the local path.
			case R.id.item_left_voice_rl:
				stopPlayingAnimation();
				imageView.setImageResource(R.drawable.play_voice_left);
				playingImage=imageView;
				stopPlayingAnimation();
				MediaManager.getInstance().play(pojo.getReplyContent(), pojo.localityPath);
				break;
			// Opens ImageActivity with this one image, starting at index 0.
			case R.id.item_left_msg_iv:
			case R.id.item_right_msg_iv:
				String imgageUrl=pojo.getReplyContent();
				ImageSeeBean bean = new ImageSeeBean();
				bean.addImage(imgageUrl);
				bean.position = 0;
				ActivityUtile.startActivityWithSerializable(ImageActivity.class,bean);
				break;
			case R.id.item_left_article_tv:
			case R.id.item_right_article_tv:
				// Only ARTICLE messages carry an article, so other messages return here.
				if (!"ARTICLE".equals(pojo.getMsgType())) {
					return;
				}
				ActivityUtile.startActivity(ArtDetailActivity.class,pojo.getArticle().articleId);
				break;
			case R.id.item_right_voice_rl:
				stopPlayingAnimation();
				imageView.setImageResource(R.drawable.play_voice_right);
				playingImage=imageView;
				stopPlayingAnimation();
				MediaManager.getInstance().play(pojo.getReplyContent(), pojo.localityPath);
				break;
			case R.id.doc_prescription_ll:
			case R.id.prescription_detail_tv:
				PrescriptionContent content =Json.parseObject(pojo.getReplyContent(), PrescriptionContent.class);
				ActivityUtile.startActivity(PrescriptionDetailActivity.class,content.code);
				break;
			// Puts the message back into the sending state and redraws it before handing it to the
			// host. With no OnClickAdapter set, the row stays in the sending state.
			case R.id.item_right_send_fail_tv://点击重发
				pojo.sendType = 1;
				notifyDataSetChanged();
				if(onClickAdapter==null){
					return;
				}
				onClickAdapter.onResend(pojo);
				return;
			}
			
		}

		@Override
		public boolean onLongClick(View v) {
			ConsultMessageVo pojo = items.get(position);
			View view = View.inflate(v.getContext(), R.layout.copy_pop_up,
					null);
			CopyPopUpView copyPop = new CopyPopUpView(view);
			String content = "";
			int reback = CopyPopUpView.MODE_COPY;
			switch (v.getId()) {
			case R.id.item_left_msg_tv:
			case R.id.item_right_msg_tv:// 长按复制文本
				content = ((TextView) v).getText().toString();
				if (pojo.canReback(doctor.docId)) {
					reback = CopyPopUpView.MODE_BOTH;
					copyPop.setContent(reback,content, pojo.messageId);
					copyPop.setReBackListener(reBackListener);
				} else {
					reback = CopyPopUpView.MODE_COPY;
					copyPop.setContent(reback,content, "");
				}
				break;
			default:
				if (pojo.canReback(doctor.docId)) {
					reback = CopyPopUpView.MODE_REBACK;
					copyPop.setContent(reback,content, pojo.messageId);
					copyPop.setReBackListener(reBackListener);
				} else {
					return false;
				}
				break;
			}
			// The popup offset is the view's on-screen position with y reduced by 200, which
			// places the popup above the pressed bubble.
			int[] location = new int[2];
			// 获取在整个屏幕内的绝对坐标
			v.getLocationOnScreen(location);
			// popupWindow显示的位置
			int mOffSetX = location[0];
			int mOffSetY = location[1];
			copyPop.setContext(v.getContext());
			copyPop.showAtOffset(v, mOffSetX, mOffSetY - 200);
			return true;
		}
	}
	
	/**
	 * Passed to the popup whenever recall is offered; set by the host through setReBackListener.
	 */
	private CopyPopUpView.ReBackListener reBackListener;

	public void setReBackListener(CopyPopUpView.ReBackListener reBackListener) {
		this.reBackListener = reBackListener;
	}
	
	/**
	 * Starts the icon animation when playback is prepared, and stops it on completion, error or an
	 * explicit stop; progress updates are ignored.
	 */
	class MediaListener implements MediaManager.OnMediaListener{

		@Override
		public void onPrepared2(MediaPlayer mp) {
			startPlayingAnimation();
			DLog.logError("监听", "onPrepared");
		}

		@Override
		public void onCompletion2(MediaPlayer mp) {
			stopPlayingAnimation();
			DLog.logError("监听", "onCompletion");
		}

		@Override
		public void onError2(MediaPlayer mp, int what, int extra) {
			stopPlayingAnimation();
			DLog.logError("监听", "onError");
		}

		@Override
		public void onStopped(String voiceId, String voicePath) {
			stopPlayingAnimation();
		}

		@Override
		public void onProgress(String voiceId, String voicePath, int current,
				int progress) {
			
		}
		
	}
	
	/**
	 * Stops only an animation that is running, then shows frame 2 as the resting image. The icon's
	 * drawable must be an AnimationDrawable, which the play_voice drawables set on click are
	 * expected to be.
	 */
	private void stopPlayingAnimation(){
		if(playingImage==null){
			return;
		}
		AnimationDrawable ad=(AnimationDrawable)playingImage.getDrawable();
		if(!ad.isRunning()){
			return;
		}
		ad.stop();
		ad.selectDrawable(2);
	}
	
	private void startPlayingAnimation(){
		// Does nothing when no voice click in this adapter has set playingImage.
		if(playingImage==null){
			return;
		}
		AnimationDrawable ad=(AnimationDrawable)playingImage.getDrawable();
		ad.start();
	}

	public void setOnClickAdapter(OnClickAdapter onClickAdapter) {
		this.onClickAdapter = onClickAdapter;
	}
	
	/**
	 * Host callbacks. onResend receives the message after it has already been reset to sendType 1.
	 */
	public interface OnClickAdapter{
		void onShowImages(ArrayList<String> imageUrls);
		void onResend(ConsultMessageVo ctmc);
	}
	
	
}
