package app.widget2;

import androidx.core.widget.NestedScrollView;

/**
 * 嵌套滚动处理器
 */
public final class NestedScrollHandler implements NestedScrollView.jr_2 {
}
