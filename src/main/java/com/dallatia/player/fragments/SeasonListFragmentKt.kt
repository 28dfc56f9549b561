/*
 * Argument key names that are file-private and visible only inside this file.
 */
@file:JvmName("SeasonListFragmentKt")

package com.dallatia.player.fragments

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
