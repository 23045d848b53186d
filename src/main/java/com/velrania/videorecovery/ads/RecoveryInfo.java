/*
 * Serializable title and file list for one recovery group, passed between screens by Navigator.
 * The list is stored and returned by reference, so changes made through getFiles change this
 * object.
 */
package com.velrania.videorecovery.ads;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;

public class RecoveryInfo implements Serializable {

    private String title;
    private ArrayList<File> files;
    private boolean selected = false;

    public RecoveryInfo(String title, ArrayList<File> files) {
        this.title = title;
        this.files = files;
    }

    public String getTitle() {
        return title;
    }

    public ArrayList<File> getFiles() {
        return files;
    }
}
