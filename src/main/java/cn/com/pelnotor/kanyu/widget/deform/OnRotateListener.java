package cn.com.pelnotor.kanyu.widget.deform;

/**
 * 双指旋转事件监听
 */
interface OnRotateListener {
    /**
     * 旋转事件
     *
     * @param angle 旋转度数
     * @param x     旋转中心x坐标
     * @param y     旋转中心y坐标
     */
    void onRotate(float angle, float x, float y);
}
