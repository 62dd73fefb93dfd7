/*
 * Classifies files and holds related option lists: where a path comes from, a size cap choice, the
 * kind of a file, and a set of file actions. Each nested enum keeps integer codes with a reverse
 * lookup map, and PathFrom and FavroiteSize override toString for each constant to give label
 * text. Kind works out a file's kind from a bare extension or a MIME type string, and can first
 * pull the extension out of a file name.
 */
package com.velveza.aidata.phone.enumeration;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public class EnumFile {
	public enum PathFrom
    {
    	/**
    	 * Each constant has its own body overriding toString, so name() still gives SDCard while
    	 * toString gives the label, SD Card with a space.
    	 */
    	Internal(0){
    		@Override
    		 public String
    		 toString(){
    			return "Internal";
    		 }
    	},
    	SDCard(1){
    		@Override
    		 public String
    		 toString(){
    			return "SD Card";
    		 }
    	},;

		private static final Map<Integer, PathFrom> lookup = new HashMap<Integer, PathFrom>();
		static {
			for (PathFrom status : EnumSet.allOf(PathFrom.class))
	                	lookup.put(status.getValue(), status);
		}

		private int mValue = -1;

		private PathFrom(final int _value) {
			mValue = _value;
		}

		public int getValue() { return mValue; }

		public static PathFrom getKey(final int _value) {
			return lookup.get(_value);
		}
    }
	/**
	 * Codes run from 1 to 4, but Four uses code 3, so a stored 3 means the 4GB choice and 4 means
	 * Infinity.
	 */
	public enum FavroiteSize
	{
		One(1){
    		@Override
    		 public String
    		 toString(){
    			return "1GB";
    		 }
    	},
    	Two(2){
    		@Override
    		 public String
    		 toString(){
    			return "2GB";
    		 }
    	},
    	Four(3){
    		@Override
    		 public String
    		 toString(){
    			return "4GB";
    		 }
    	},
    	Infinity(4){
    		@Override
    		public String
    		toString(){
    			return "No Limited";
    		}
    	},
    	;

    	private static final Map<Integer, FavroiteSize> lookup = new HashMap<Integer, FavroiteSize>();
		static {
			for (FavroiteSize status : EnumSet.allOf(FavroiteSize.class))
	                	lookup.put(status.getValue(), status);
		}

		private int mValue = -1;

		private FavroiteSize(final int _value) {
			mValue = _value;
		}

		public int getValue() { return mValue; }

		public static FavroiteSize getKey(final int _value) {
			return lookup.get(_value);
		}

		/**
		 * Goes through getKey, so a code outside 1 to 4 yields null and the call below throws
		 * NullPointerException.
		 */
		public static double getSize(final int _value) {
			return getSize(getKey(_value));
		}

		/**
		 * Returns bytes as a double: One gives 1024^3 = 1073741824, Two twice that, Four
		 * 4294967296, and Infinity falls through to -1. The argument must not be null.
		 */
		public static double getSize(final FavroiteSize _value) {
			return _value.equals(One)? Math.pow(1024, 3)
					: (_value.equals(Two)? Math.pow(1024, 3)*2
							: (_value.equals(Four)? Math.pow(1024, 3)*4 : -1));
		}
	}
	public enum Kind
    {
    	Folder(0),
    	Other(1),
    	Image(2),
    	Video(3),
    	Music(4),
    	Text(5),
    	APK(6),
    	Document(7),
    	VCard(8),
    	Graph(9),
         Audio(10),
         Compress(11),
         HtmlFile(12),    //for html ,xml ,xhtml etc. text.
    	;

    	private static final Map<Integer, Kind> lookup = new HashMap<Integer, Kind>();
		static {
			for (Kind status : EnumSet.allOf(Kind.class))
	                	lookup.put(status.getValue(), status);
		}

		private int mValue = -1;

		private Kind(final int _value) {
			mValue = _value;
		}

		public int getValue() { return mValue; }

		public static Kind getKey(final int _value) {
			return lookup.get(_value);
		}

	/**
	 * Overloads getKey so that a String is read as an extension or MIME type rather than a numeric
	 * code; see getFileType.
	 */
	public static Kind getKey(final String _value) {
		return getFileType(_value);
	}

		/**
		 * Tests the lowercased input against fixed lists in order and keeps the first match; null
		 * or anything unlisted gives Other. Order matters where a value appears twice: rtf is in
		 * both the Text and Document lists, and Text is checked first, so rtf yields Text.
		 * Extension and MIME forms can differ: gif gives Image but image/gif gives Graph, and
		 * xhtml gives HtmlFile but application/xhtml+xml gives Text.
		 */
		public static Kind getFileType(final String _strExt) {
			Kind resultKind = Kind.Other;
			if (_strExt == null) return resultKind;

			// Lowercasing lets JPG and Image/JPEG match the lowercase lists; toLowerCase uses the
			// default locale.
			final String strExt = _strExt.toLowerCase();

			// An empty string counts as a folder here; getFileTypeByFileName avoids this by
			// sending empty extensions to Other.
			if (strExt.equals("") || strExt.equals("dir") || strExt.equals("application/vnd.google-apps.folder")) resultKind = Kind.Folder;
			else if (strExt.equals("gif") || strExt.equals("jpg") || strExt.equals("image/jpeg") || strExt.equals("jpeg")
					|| strExt.equals("image/png") || strExt.equals("png") || strExt.equals("bmp") || strExt.equals("heic")) resultKind = Kind.Image;
			else if (strExt.equals("mpg") || strExt.equals("video/mpeg") || strExt.equals("mpeg") || strExt.equals("3gp")
					|| strExt.equals("mp4") || strExt.equals("video/mp4") || strExt.equals("avi") || strExt.equals("m4v")
					|| strExt.equals("video/x-msvideo") || strExt.equals("flv") || strExt.equals("3g2") || strExt.equals("asf")
					|| strExt.equals("dat") || strExt.equals("divx") || strExt.equals("m2t") || strExt.equals("m2ts")
					|| strExt.equals("m2v") || strExt.equals("mpe") || strExt.equals("mts") || strExt.equals("trp")
					|| strExt.equals("qt") || strExt.equals("rmvb") || strExt.equals("swf") || strExt.equals("tp")
					|| strExt.equals("ts") || strExt.equals("vdr") || strExt.equals("vob") || strExt.equals("wmv")
					|| strExt.equals("mkv") || strExt.equals("mov") || strExt.equals("aiff") || strExt.equals("f4v")
					|| strExt.equals("mlp") || strExt.equals("webm")) resultKind = Kind.Video;
			else if (strExt.equals("mp3") || strExt.equals("m4a") || strExt.equals("mid") || strExt.equals("ogg")
					|| strExt.equals("flac") || strExt.equals("wav") || strExt.equals("audio/mpeg")) resultKind = Kind.Music;
			else if (strExt.equals("txt") || strExt.equals("text/plain") || strExt.equals("text") || strExt.equals("rtf")
					|| strExt.equals("application/xhtml+xml")) resultKind = Kind.Text;
			else if (strExt.equals("apk") || strExt.equals("application/vnd.android.package-archive")) resultKind = Kind.APK;
			else if (strExt.equals("pdf") || strExt.equals("application/pdf") || strExt.equals("key") || strExt.equals("numbers")
					|| strExt.equals("pages") || strExt.equals("doc") || strExt.equals("application/msword") || strExt.equals("docx")
					|| strExt.equals("ppt") || strExt.equals("pptx") || strExt.equals("xls") || strExt.equals("xlsx")
					|| strExt.equals("rtf")) resultKind = Kind.Document;
			else if (strExt.equals("vcf")) resultKind = Kind.VCard;
			else if (strExt.equals("image/gif") || strExt.equals("ico") || strExt.equals("tif") || strExt.equals("tiff"))resultKind = Kind.Graph;
			else if (strExt.equals("zip") || strExt.equals("7z") || strExt.equals("rar") || strExt.equals("tar")
					|| strExt.equals("wim") || strExt.equals("gzip") || strExt.equals("gz") || strExt.equals("tgz")
					|| strExt.equals("cab") || strExt.equals("cpio") || strExt.equals("bz2") || strExt.equals("xz")
					)resultKind = Kind.Compress;
			else if (strExt.equals("html") || strExt.equals("htm") || strExt.equals("xml") || strExt.equals("xhtml")
					|| strExt.equals("text/html") || strExt.equals("php") || strExt.equals("asp") || strExt.equals("jsp")
					|| strExt.equals("phps") || strExt.equals("mhtml") || strExt.equals("mht")
					)resultKind = Kind.HtmlFile;
			else resultKind = Kind.Other;

			return resultKind;
		}

		/**
		 * Takes the text after the last dot: photo.JPG gives jpg and so Image, archive.tar.gz
		 * gives gz and so Compress, and .bashrc gives bashrc and so Other. README has no dot, and
		 * name. splits into one part because split drops trailing empty strings, so both keep an
		 * empty extension and return Other, never Folder.
		 */
		public static Kind getFileTypeByFileName(final String _strFileName) {
			String strExt = "";
			if (_strFileName != null) {
				String[] arry = _strFileName.split("\\.");
				if (arry.length > 1)
					strExt = arry[arry.length - 1];
			}
			return strExt.isEmpty() ? Kind.Other : getFileType(strExt);
		}
	}



	/**
	 * Move through Import use codes 0 to 8 in declaration order; getKey returns null for any other
	 * code.
	 */
	public enum Actions
	{
	    Move (0),
	    Copy (1),
	    Upload(2),
	    Favorite(3),
	    Gallery(4),
	    Path(5),
	    Extraction(6),
		Export(7),
		Import(8),
	    ;

    	private static final Map<Integer, Actions> lookup = new HashMap<Integer, Actions>();
		static {
			for (Actions status : EnumSet.allOf(Actions.class))
	                	lookup.put(status.getValue(), status);
		}

		private int mValue = -1;

		private Actions(final int _value) {
			mValue = _value;
		}

		public int getValue() { return mValue; }

		public static Actions getKey(final int _value) {
			return lookup.get(_value);
		}
	}
}
