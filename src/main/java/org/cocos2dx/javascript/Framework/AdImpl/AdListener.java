package org.cocos2dx.javascript.Framework.AdImpl;

/**
 * 广告回调
 */

public interface AdListener {
    /**
     * 广告打开
     */
    void onAdShow();

    /**
     * 广告关闭
     */
    void onAdClose();

    /**
     * 广告点击
     */
    void onAdClick();

    /**
     * 发放奖励
     *
     * @param verify 是否验证通过
     * @param amount 奖励程度
     * @param name   奖励名称
     */
    void onReward(boolean verify, int amount, String name);

    /**
     * 广告跳过
     */
    void onSkipped();

    /**
     * 广告播放出错
     */
    void onError(int code, String message);
}
