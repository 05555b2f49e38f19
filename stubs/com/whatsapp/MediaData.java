package com.whatsapp;

import java.io.File;

/** Stands in for the host app's media data of a message: the media's file. */
public class MediaData {
    public File file;
}
