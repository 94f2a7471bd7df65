package com.elrira.elrira.Utills;

/** A fragment that wants a say when Back is pressed in its activity. */
public interface IOnBackPressed {
    boolean onBackPressed();
}
