/*
 * Factory that ConvenientBanner calls once for each page it instantiates.
 */
package com.garsano.fangchanzhichuang.general.widget.banner.holder;

/**
 * Makes a new page holder for each page a ConvenientBanner shows.
 */
public interface CBViewHolderCreator<Holder> {

    Holder createHolder();
}
