package com.startapp.a;

/**
 * A value that changes as samples come in; c_2 and d_2 give their score, e_2 reads it as its level.
 */
public interface b_2 {
    /**
     * The single abstract method, so a lambda can implement b_2.
     */
    double a();
}
