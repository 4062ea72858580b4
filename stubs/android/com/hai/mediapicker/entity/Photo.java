package com.hai.mediapicker.entity;

/**
 * Stand-in for the media picker's photo (no registry serves the picker); nothing here reads one.
 */
public class Photo {
}
