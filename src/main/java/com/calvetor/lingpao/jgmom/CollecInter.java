/*
 * Callback that reports an item number and a string tag.
 */
package com.calvetor.lingpao.jgmom;

public interface CollecInter {
   public void OnClickRe(int itemnumber,String tag);
}
