/*
 * Empty subclass that takes all its behaviour from QiubaiBaseFragment.
 */
package com.norberix.baoyou.cn.qiubai.activity;

public class QiubaiEliteWeekFragment extends QiubaiBaseFragment{
	//本周最热
}
