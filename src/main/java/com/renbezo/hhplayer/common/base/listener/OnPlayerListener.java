/*
 * A single-method interface, so lambdas and method references can implement it.
 */
package com.renbezo.hhplayer.common.base.listener;

/**
 * One player event; CPlayer and its core pass each event's value through onListen.
 */
public interface OnPlayerListener<T> {
    void onListen(T arg);
}
