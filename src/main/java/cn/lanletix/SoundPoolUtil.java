/*
 * Keeps one global SoundPool that plays a single loaded sound, registered under key 1.
 * initSoundPool must run before play, because only initSoundPool sets context, sp and suondMap.
 */
package cn.lanletix;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.calvetor.lingpao.R;

import java.util.HashMap;
import java.util.Map;

public class SoundPoolUtil {

	public static SoundPool sp;
	public static Map<Integer, Integer> suondMap;

	public static Context context;

	public static void initSoundPool(Context context) {
		SoundPoolUtil.context = context;
		sp = new SoundPool(1, AudioManager.STREAM_MUSIC, 1);

		suondMap = new HashMap<Integer, Integer>();
		suondMap.put(1,sp.load(context, R.raw.msg, 1));
	}

	public static void play(int sound, int number) {

		AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);// 获取AudioManager对象

		float audioMaxVolumn = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);// 返回当前AudioManager对象的最大音量值

		float volumnCurrent = am.getStreamVolume(AudioManager.STREAM_MUSIC);// 返回当前AudioManager对象的音量值

		// Uses the music stream's current volume for both channels, priority 1, number as the loop
		// count and normal rate. A key with no entry in suondMap unboxes null and throws.
		sp.play(suondMap.get(sound), volumnCurrent, volumnCurrent, 1, number, 1);

	}

}
