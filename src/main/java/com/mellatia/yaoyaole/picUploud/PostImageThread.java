/*
 * A Runnable whose run method is empty, so executing it has no effect.
 */
package com.mellatia.yaoyaole.picUploud;

public class PostImageThread implements Runnable {

    @Override
    public void run() {
    }

}
