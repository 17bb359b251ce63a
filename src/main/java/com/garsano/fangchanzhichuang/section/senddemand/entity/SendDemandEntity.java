/*
 * Declares an empty public class with no fields or methods.
 */
package com.garsano.fangchanzhichuang.section.senddemand.entity;

public class SendDemandEntity {
}
