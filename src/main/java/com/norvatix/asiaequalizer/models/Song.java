/*
 * Immutable values of one MediaStore audio row; path is the file path that MediaPlayer plays and
 * FolderLoader splits into folders.
 */
package com.norvatix.asiaequalizer.models;

public class Song {

    public final long id;
    public final long albumId;
    public final String title;
    public final String artistName;
    public final String path;

    public Song(long id, long albumId, String title, String artistName, String path) {
        this.id = id;
        this.albumId = albumId;
        this.title = title;
        this.artistName = artistName;
        this.path = path;
    }
}
