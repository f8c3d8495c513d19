/*
 * Plain holder for a width and a height as ints.
 */
package com.norberix.baoyou.cn.quote.util;

class Params {
    public int width;
    public int height;
}
