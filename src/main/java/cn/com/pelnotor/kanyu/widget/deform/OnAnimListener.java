package cn.com.pelnotor.kanyu.widget.deform;

/**
 * 进入退出动画监听类
 */
public class OnAnimListener {

    /**
     * 显示时动画开始
     */
    public void onAnimStart() {

    }

    /**
     * 退出时动画结束
     */
    public void onAnimEnd() {

    }

}
