/*
 * Callback contract: implementers receive status changes and lost-login notices, each tagged with
 * a class.
 */
package com.velveza.libraryasustorlogin.nasstatus.strategy;

//策略接口
public interface NasStatusStrategy {
    void onNasStatusChanged(Class<?> inClass, String status);

    void onLostLoginInformation(Class<?> inClass);
}
