package com.calmeza.teentani.Models;

/**
 * One emoji of the emoji strip: its mipmap resource id.
 */
public class EmojiModel {

    public int emoji;
}
