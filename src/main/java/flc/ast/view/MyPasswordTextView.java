/*
 * Text view that holds a password string in textContent and, when it is set, either sends message
 * 0 to a ViewHandler built with this view or deselects the view.
 */
package flc.ast.view;

import handler.ViewHandler;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.listeners.OnTextChangedListener;

public class MyPasswordTextView extends AppCompatTextView {

    public String textContent = "";

    public OnTextChangedListener listener;//监听器

    public MyPasswordTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 设置文字改变监听器
     */
    public void setOnMyTextChangedListener(OnTextChangedListener listener) {
        this.listener = listener;
    }

    public String getTextContent() {
        return textContent;
    }

    public void setTextContent(String textContent) {
        this.textContent = textContent;
        //文字清空后要将光标清空
        if (!TextUtils.isEmpty(textContent)) {
            // A non-empty value sends the message; an empty or null one only turns selection off.
            refreshHandler.sendEmptyMessage(0);
        } else {
            setSelected(false);
        }
    }

    public final ViewHandler refreshHandler = new ViewHandler(this, 3);

}
