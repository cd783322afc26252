/*
 * Lists the stages of an ad load: not started, in progress, succeeded and failed.
 */
package org.cocos2dx.javascript.Framework.AdImpl;

public enum LoadState {
    None,
    Loading,
    LoadSuccess,
    LoadFail

}
