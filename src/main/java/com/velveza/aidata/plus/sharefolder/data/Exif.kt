/*
 * Maps a JSON object of EXIF tags, keyed by dotted tag names, onto typed fields for GPS position,
 * camera make and model, resolution, exposure and capture times. Values stay as the strings
 * received, except for two numeric tags.
 */
package com.velveza.aidata.plus.sharefolder.data

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so a tag missing from the JSON leaves its field null.
 */
data class Exif(
    @SerializedName("Exif.GPSInfo.GPSLatitude")
    val gpsLatitude:String?=null,
    @SerializedName("Exif.GPSInfo.GPSLatitudeRef")
    val gpsLatitudeRef:String?=null,
    @SerializedName("Exif.GPSInfo.GPSLongitude")
    val gpsLongitude:String?=null,
    @SerializedName("Exif.GPSInfo.GPSLongitudeRef")
    val gpsLongitudeRef:String?=null,
    @SerializedName("Exif.Image.Make")
    val imageMake:String?=null,
    @SerializedName("Exif.Image.Model")
    val imageModel:String?=null,
    @SerializedName("Exif.Image.XResolution")
    val imageXResolution:String?=null,
    @SerializedName("Exif.Image.YResolution")
    val imageYResolution:String?=null,
    @SerializedName("Exif.Image.ResolutionUnit")
    val imageResolutionUnit:Long?=null,
    @SerializedName("Exif.Image.DateTime")
    val imageDateTime:String?=null,
    @SerializedName("Exif.Photo.ExposureTime")
    val photoExposureTime:String?=null,
    @SerializedName("Exif.Photo.FNumber")
    val photoFNumber:String?=null,
    @SerializedName("Exif.Photo.ISOSpeedRatings")
    val photoISOSpeedRatings:Long?=null,
    @SerializedName("Exif.Photo.DateTimeOriginal")
    val photoDateTimeOriginal:String?=null,
    @SerializedName("Exif.Photo.DateTimeDigitized")
    val photoDateTimeDigitized:String?=null,
    @SerializedName("Exif.Photo.FocalLength")
    val photoFocalLength:String?=null
)
