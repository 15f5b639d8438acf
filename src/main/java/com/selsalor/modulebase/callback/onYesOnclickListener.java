/*
 * Listener interface whose single method receives two strings on a yes click.
 */
package com.selsalor.modulebase.callback;

public interface onYesOnclickListener {
    void onYesOnclick(String s1,String s2);
}
