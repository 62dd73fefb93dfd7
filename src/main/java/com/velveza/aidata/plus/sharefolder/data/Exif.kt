package com.velveza.aidata.plus.sharefolder.data

import unnamed.StringKey

/**
 * GPS coordinates and rationals stay raw strings. Resolution unit and ISO are the only numeric
 * fields, and any key absent from the source stays null.
 */
data class Exif(
    @StringKey("Exif.GPSInfo.GPSLatitude")
    val gpsLatitude:String?=null,
    @StringKey("Exif.GPSInfo.GPSLatitudeRef")
    val gpsLatitudeRef:String?=null,
    @StringKey("Exif.GPSInfo.GPSLongitude")
    val gpsLongitude:String?=null,
    @StringKey("Exif.GPSInfo.GPSLongitudeRef")
    val gpsLongitudeRef:String?=null,
    @StringKey("Exif.Image.Make")
    val imageMake:String?=null,
    @StringKey("Exif.Image.Model")
    val imageModel:String?=null,
    @StringKey("Exif.Image.XResolution")
    val imageXResolution:String?=null,
    @StringKey("Exif.Image.YResolution")
    val imageYResolution:String?=null,
    @StringKey("Exif.Image.ResolutionUnit")
    val imageResolutionUnit:Long?=null,
    @StringKey("Exif.Image.DateTime")
    val imageDateTime:String?=null,
    @StringKey("Exif.Photo.ExposureTime")
    val photoExposureTime:String?=null,
    @StringKey("Exif.Photo.FNumber")
    val photoFNumber:String?=null,
    @StringKey("Exif.Photo.ISOSpeedRatings")
    val photoISOSpeedRatings:Long?=null,
    @StringKey("Exif.Photo.DateTimeOriginal")
    val photoDateTimeOriginal:String?=null,
    @StringKey("Exif.Photo.DateTimeDigitized")
    val photoDateTimeDigitized:String?=null,
    @StringKey("Exif.Photo.FocalLength")
    val photoFocalLength:String?=null
)
