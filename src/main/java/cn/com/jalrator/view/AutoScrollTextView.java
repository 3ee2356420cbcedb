/*
 * A one-line TextSwitcher that cycles through a list of strings. Each new text slides up from
 * below while the old one slides out above. A Handler loop drives it: SWITCH_TEXT shows the next
 * item and schedules itself again after switchInterval, and STOP_SWITCH removes the pending switch
 * to end the loop. Styling attributes are read before init, because init builds the animations and
 * the TextViews from them. A tap on the text reports the index currently shown to the
 * OnItemClickListener.
 */
package cn.com.jalrator.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import cn.com.jalrator.R;
import cn.com.jalrator.util.UIUtil;

import java.util.ArrayList;

/**
 * 自动滚动的textView
 */
public class AutoScrollTextView extends TextSwitcher implements ViewSwitcher.ViewFactory
{
	/**
	 * Message codes for the handler's message queue; only these two are handled.
	 */
	private static final int SWITCH_TEXT = 1001;
	private static final int STOP_SWITCH = 1002;

	private Context context;
	
	/** 轮播的文本列表 */
	ArrayList<String> textList;
	/** 轮播间隔时间  */
	int switchInterval = 3000;
	/** 动画持续时间  */
	private int animDuration = 500;
	/** 轮播TextView的文字大小 */
	private float textSize = 14f;
	/** 轮播TextView的文字边内间距 */
	private int padding = 0;
	/** 轮播TextView的文字颜色 */
	private int textColor = UIUtil.getColor(R.color.b);
	
	/** 当前展示view索引  */
	int currentIndex = -1;
	
	Handler handler;
	
	OnItemClickListener itemClickListener;
	
	/**
	 * 通过代码创建TextView时使用
	 */
	public AutoScrollTextView(Context context) 
	{
		// Runs the attribute constructor with null attrs, so every style value keeps its default.
		this(context,null);
		this.context = context;
	}

	/**
	 * 通过XML创建TextView时使用
	 */
	public AutoScrollTextView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		
		this.context = context;
		
		//获取属性
		TypedArray a = context.obtainStyledAttributes(attrs,R.styleable.autoScrollHeight);
		// The 14sp default is converted to pixels here, and makeView applies textSize in pixels,
		// so an XML dimension and the default end up in the same unit.
		textSize = a.getDimension(R.styleable.autoScrollHeight_ast_a_textSize, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize, getResources().getDisplayMetrics()));
		padding = (int) a.getDimension(R.styleable.autoScrollHeight_ast_b_padding, padding);
		switchInterval = a.getInteger(R.styleable.autoScrollHeight_ast_d_switchInterval, switchInterval);
		animDuration = a.getInteger(R.styleable.autoScrollHeight_ast_c_animDuration, animDuration);
		textColor = a.getColor(R.styleable.autoScrollHeight_ast_e_textColor, textColor);
		// 释放属性
		a.recycle();
		
		// Must run after the attributes are read: setFactory builds the switcher's TextViews at
		// once from padding, textColor and textSize, and the animations use animDuration.
		init();
	}
	
	private void init()
	{
		textList = new ArrayList<String>();
		
		handler = new Handler()
		{
			@Override
			public void handleMessage(Message msg)
			{
				switch (msg.what)
				{
				case SWITCH_TEXT:
					if (textList.size() > 0)
					{
						// currentIndex starts at -1, so the first switch shows item 0. With three
						// items it counts 0, 1, 2, 3 and shows items 0, 1, 2, 0 through the
						// modulo.
						currentIndex ++;
						setText(textList.get(currentIndex % textList.size()));
					}
					// The message is rescheduled even when the list is empty, so text set later
					// starts showing without calling startScroll again.
					handler.sendEmptyMessageDelayed(SWITCH_TEXT, switchInterval);
					break;
				case STOP_SWITCH:
					// Both messages go through the same queue, so a stop removes the switch that
					// is waiting and the loop ends there.
					handler.removeMessages(SWITCH_TEXT);
					break;
				}
			};
		};
		
		setFactory(this);
		
		//设置切换动画
		Animation in=new TranslateAnimation(0.0f,0.0f,300f,0.0f);
		in.setDuration(animDuration);
		in.setInterpolator(new AccelerateInterpolator());
		Animation out=new TranslateAnimation(0.0f,0.0f,0.0f,-300f);
		out.setDuration(animDuration);
		out.setInterpolator(new AccelerateInterpolator());
		
		setInAnimation(in);
		setOutAnimation(out);
	}
	
	public void startScroll()
	{
		handler.sendEmptyMessage(SWITCH_TEXT);
	}
	
	public void stopScroll()
	{
		handler.sendEmptyMessage(STOP_SWITCH);
	}

	@Override
	public View makeView()
	{
		TextView text = new TextView(context);
		text.setMaxLines(1);
		text.setEllipsize(TextUtils.TruncateAt.END);
		text.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
		text.setPadding(padding,padding,padding,padding);  //设置文字边内间距
		text.setTextColor(textColor);
		text.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
		
		text.setClickable(true);
		text.setOnClickListener(new View.OnClickListener() 
		{	
			@Override
			public void onClick(View v) 
			{
				// currentIndex of -1 means nothing has been shown yet, and the size check prevents
				// a modulo by zero.
				if (itemClickListener != null && textList.size() > 0 && currentIndex != -1)
					itemClickListener.onItemClick(currentIndex % textList.size());
			}
		});
		
		return text;
	}
	
	/**
	 * 列表项的点击响应
	 */
	public interface OnItemClickListener
	{
		public void onItemClick(int position);
	}
	
	public void setOnItemClickListener(OnItemClickListener listener)
	{
		this.itemClickListener = listener;
	}
	
	
	/**
	 * 设置轮播的文本列表
	 * 
	 * @param list
	 */
	public void setTextList(ArrayList<String> list)
	{
		// The items are copied into the view's own list. The index is reset so the next switch
		// shows item 0; scrolling is not started or stopped here.
		textList.clear();
		textList.addAll(list);
		currentIndex = -1;
	}
}
