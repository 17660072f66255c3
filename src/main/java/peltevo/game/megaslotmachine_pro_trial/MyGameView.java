/*
 * Runs a three-reel slot machine with a bonus prize wheel on an OpenGL surface, and keeps bet, win
 * and credit totals in a one-line text file. onCreate loads the saved totals and builds
 * SlotMachineGameUI, whose constructor creates layouts, sounds, fonts and the
 * SlotMachineMoveReelSpin sprite group. Touch handling in SlotMachineGameUI writes shared activity
 * fields such as the panel flags, bet, credit, reel stops and spin flags.
 * SlotMachineMoveReelSpin.draw reads those fields every frame: it advances frame-driven timers,
 * steps the reels or the wheel, scores the result and saves the totals. On-screen numbers are
 * refreshed through Handler posts, and once total_bet reaches 10000 the reels give way to an
 * evaluation image.
 */
package peltevo.game.megaslotmachine_pro_trial;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.mobilebyth2.OpenGLFont;
import com.android.mobilebyth2.OpenGLObject;
import com.android.mobilebyth2.OpenGLRotatingSprite;
import com.android.mobilebyth2.OpenGLSprite;
import com.android.mobilebyth2.OpenGLSpriteLayout;
import com.android.mobilebyth2.OpenGLString;
import com.android.mobilebyth2.OpenGLVector;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

/**
 * Keeps all game state in activity fields so both inner classes read and write the same values:
 * the touch handler changes them and the per-frame draw acts on them.
 */
public class MyGameView extends MainActivity {

    private static final float sSightSpeed = 5;
	private OpenGLVector
		mAim,
        mTrackPadPos,
        mTrackPadDelta;

	private boolean mInverted;
	
    /**
     * xpos and ypos hold the last touch in pixels. Each handled region sets xpos to -1000, so no
     * later region test in the same touch event can match. wheel_speed is both the wheel's speed
     * counter and the value RotateTheWheel passes to its sprite step.
     */
    private int xpos,ypos,wheel_speed;
  	SlotMachineGameUI mTheGame;
  	public final Handler mHandler = new Handler();
  	/**
  	 * Starts as a timestamp. Because mLastTime starts at 0, the first GetFPS call takes its
  	 * five-second branch and overwrites this with a frame rate.
  	 */
  	private long fps = System.currentTimeMillis();
  	/**
  	 * Wheel angle in degrees, shared by three users: setup_spinwheel turns and snaps it,
  	 * Check_winning maps it to a prize, and RotateTheWheel draws it.
  	 */
  	private float degree;
  	/**
  	 * Screen size in pixels from onCreate; every sprite position and touch region below is a
  	 * fraction of these two values.
  	 */
  	private int sheight,swidth;
  	public int WinnerPay;
  	/**
  	 * more_apps is the fourth panel flag, next to slot_select, payline_select and bank_select.
  	 * checkwondone limits check_won to one payout per spin, and each spin or wheel tap clears it.
  	 */
  	private boolean more_apps=false,checkwondone;
	
    // == Sounds ==
  	public final static int SOUND_SPIN = 1;
  	public final static int SOUND_BET = 2;
  	public final static int SOUND_PAY = 3;
  	public final static int SOUND_TICK = 4;
  	public final static int SOUND_GOTWHEEL = 5;
  	public final static int SOUND_HIT = 6;
  	public final static int SOUND_SPIN1 = 7;
  	public final static int SOUND_SPIN2 = 8;
  	private SoundManager mSoundManager;
  	/**
  	 * strTotalCredit shows displayable rather than total_credit, so large credit values appear
  	 * reduced by check_displayable.
  	 */
  	private OpenGLString strWinnerPay,strTotalCredit,strGeneric,wheelInfoText,strStatistic,strSpeaker,strSpeakerExit,strVolumeDown,strVolumeUp,
  						spinWheelText, strSpinLeft;
	/**
	 * spin_wheel switches draw from the reels to the wheel; wheel_busy blocks a second wheel start
	 * while one is running.
	 */
	private boolean wheel_busy=false, spin_wheel=false;
  	private GameSound tick_sound,bet_sound,spin_sound,win_sound,hit_sound,spinwheel_sound,gotwheel_sound;
	/**
	 * The panel tap handlers each leave exactly one of slot_select, payline_select, bank_select
	 * and more_apps set, and moveTo and the touch regions depend on which one it is. first_time
	 * covers the intro frames before play starts.
	 */
	private boolean read_done=false,slot_select=true,payline_select=false,bank_select=false,first_time=true;
	/**
	 * random1 to random3 are reel stops from 1 to 15. Their default of 12 maps to 7X in
	 * image_translate, so the intro shows 7X on each reel. total_credit starts at 10000 unless a
	 * saved file replaces it, and bet cycles 100, 200, 300.
	 */
	private int time_10mSec,time_30mSec,time_100mSec,random1=12,random2=12,random3=12,count=0,total_win,total_credit=10000,bet=100,wheelpay=0;
	/**
	 * wheelRandom, from 1 to 20, sets how long the wheel accelerates. displayable is the credit
	 * value shown on screen. spinDoneTime stores time_100mSec at the moment reel 3 stops.
	 */
	private int winner=0,wheelRandom=10,total_degree=0,time_30mSecAdjust,total_bet,displayable=0,wheeltime_30mSec,spin_delay30mSec,spinDoneTime=0;
	/**
	 * spin1 to spin3 stay true while each reel moves. reel_busy blocks most taps during a spin and
	 * the intro. reeldone and check_winning let draw score a spin only once.
	 */
	private boolean got_wheel=false,spin1=true,spin2=true,spin3=true,startWheel_timer=true,reel_busy=true,wheel_hold=false,play_sound1=false,check_winning=false,reeldone=false;
	public boolean IAgree=false,CheckAgree=false;
	public float step=0;
	/**
	 * Symbol names set by image_translate and matched in check_won; the statistics strings hold
	 * the score file line.
	 */
	private String statistics_data,statistics_data_read,won1,won2,won3;
  	private float reelFrame=0,info1,info2;
   	/**
   	 * hold counts frames since reel 3 stopped or a spin began; draw waits for it to pass 30 before
   	 * scoring. song_select runs from 1 to 3.
   	 */
   	private int hold=0,song_select=1,loop=0;
   	public OpenGLSpriteLayout DemoBackGround,WheelLayout;
   	/**
   	 * Replaced by getFilesDir() in onCreate before any score file is read or written.
   	 */
   	File DataPath = new File("/data/data/peltevo.game.megaslotmachine_pro_trial/files/"); 
    private OpenGLObject ogDashboard,ogSpeakerTexts;
  	/**
  	 * Set by draw once total_bet is 10000 or more; it enables the bottom-middle tap in
  	 * onTouchEvent.
  	 */
  	private boolean expired=false;
  	private BroadcastReceiver mReceiver;
    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be set before read_my_score below, which builds the file path from it.
        DataPath = getFilesDir();
		WindowManager w = getWindowManager(); 
		Display d = w.getDefaultDisplay(); 
		// The sizes must be known before SlotMachineGameUI is built, because its constructor sizes
		// every layout, font and string position from swidth and sheight.
		swidth=d.getWidth(); 
		sheight= d.getHeight(); 
		
        // Listens for screen on and off; the receiver is unregistered in onDestroy.
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        mReceiver = new ScreenReceiver();
        registerReceiver(mReceiver, filter);		
 		// Building the UI also runs ini_sound, which creates mSoundManager; onDestroy relies on it
 		// being non-null.
 		mTheGame=new SlotMachineGameUI(MyGameView.this);
 		
 		  // A missing file is an IOException caught inside read_my_score, so the defaults stay in
 		  // place. Other failures, such as a null line or a line without two semicolons, fall back
 		  // to read_myold_score, which reads the first line as a single credit value, or keeps the
 		  // defaults where that line is missing or no number.
 		  try {
 			  read_my_score();
 	    	} catch(Exception ee){ 
 	    		read_myold_score(); 
 	    		}
 		  
		Toast.makeText(MyGameView.this, "Loading..Please wait !", Toast.LENGTH_LONG).show();
        FrameLayout mainLayout;
        mainLayout = new FrameLayout(this);
        // mGLSurfaceView is inherited from MainActivity; the frame layout holds it as the only
        // child and becomes the content view.
        mainLayout.addView(mGLSurfaceView);
        setContentView(mainLayout);
        
        setUI(mTheGame);
 		    
    }

    @Override
    protected void onDestroy() {
        // Undoes the registerReceiver from onCreate, then frees the sound pool made by ini_sound.
        unregisterReceiver(mReceiver);
        mSoundManager.release();
        super.onDestroy();
    }
    
    
   /**
    * Writes the three totals as one line and then reads the file back, so displayable follows the
    * new credit. An IOException while writing is ignored, which leaves the previous file in place;
    * the read then sees the old values.
    */
   private void write_my_score() {

          // With total_bet 300, total_win 0 and total_credit 9700, the line is "300 ; 0 ; 9700 ".
          statistics_data = String.format("%d ; %d ; %d ", total_bet, total_win, total_credit);
          FileOutputStream fOut; 
          try { 
               File file = new File(DataPath, "myscore.txt");
               fOut = new FileOutputStream(file); 
               fOut.write(statistics_data.getBytes()); 
               fOut.flush();
               fOut.close();
             } catch (IOException e) { 
            	 } 
              // Re-parses the line just written, which refreshes total_bet, total_win,
              // total_credit and displayable from the file.
              read_my_score();
             } 
   
    /**
     * Fallback reader for a file whose first line holds only a credit number. Any exception leaves
     * total_credit unchanged, and displayable is recomputed either way.
     */
    private void read_myold_score() {

        String line; 
      FileInputStream fIn; 
      try { 
           File file = new File(DataPath, "myscore.txt");
           fIn = new FileInputStream(file); 
         InputStreamReader inputreader = new InputStreamReader(fIn); 
         BufferedReader buffreader = new BufferedReader(inputreader); 
         line = buffreader.readLine(); 
         fIn.close(); 
      
         // "9700" parses to 9700. A null line or non-numeric text throws and is swallowed by the
         // catch below.
         total_credit = Integer.parseInt(line.trim());
         } catch (Exception e) { 
         } 
   
        check_displayable();
         } 
    
/**
 * Reads the first line as "bet ; win ; credit". Only IOException is caught here, so a null line, a
 * missing field or bad number text throws to the caller; in onCreate that reaches the
 * read_myold_score fallback.
 */
private void read_my_score() {

       FileInputStream fIn; 
      try { 	
            File file = new File(DataPath, "myscore.txt");
            fIn = new FileInputStream(file); 
          InputStreamReader inputreader = new InputStreamReader(fIn); 
          BufferedReader buffreader = new BufferedReader(inputreader); 
          statistics_data_read = buffreader.readLine();
          fIn.close(); 

          // "300 ; 0 ; 9700 " splits into "300 ", " 0 " and " 9700 ", and each part is trimmed
          // before parsing.
          final String[] fields = statistics_data_read.split(";");
          total_bet=Integer.parseInt(fields[0].trim()); 
          total_win=Integer.parseInt(fields[1].trim()); 
          total_credit=Integer.parseInt(fields[2].trim());  
		} catch (IOException e) { 
         } 

         check_displayable();
          } 
   
 /**
  * Reduces total_credit for display by subtracting 100000000 at most seventeen times and
  * 1000000000 at most four times, each only while the value is strictly above the limit. For
  * example, 350000000 becomes 250000000 on the first test, then 150000000 and 50000000 on the next
  * two 100000000 tests. A value of exactly 100000000 is left unchanged.
  */
 private void check_displayable() {

	int temp=total_credit;
	   if (temp>100000000) 	temp-=100000000;  
	   if (temp>1000000000) 	temp-=1000000000; 
	   if (temp>1000000000) 	temp-=1000000000; 
	   if (temp>1000000000) 	temp-=1000000000; 
	   if (temp>1000000000) 	temp-=1000000000; 
	   if (temp>100000000) 	temp-=100000000; 
	   if (temp>100000000) 	temp-=100000000; 
	   if (temp>100000000) 	temp-=100000000; 
	   if (temp>100000000) 	temp-=100000000; 
	   if (temp>100000000) 	temp-=100000000; 
	   if (temp>100000000) 	temp-=100000000; 
	   if (temp>100000000) 	temp-=100000000; 
	   if (temp>100000000) 	temp-=100000000; 
	   if (temp>100000000) 	temp-=100000000; 
	   if (temp>100000000) 	temp-=100000000; 
	   if (temp>100000000) 	temp-=100000000; 
	   if (temp>100000000) 	temp-=100000000; 
	   if (temp>100000000) 	temp-=100000000; 
	   if (temp>100000000) 	temp-=100000000; 
	   if (temp>100000000) 	temp-=100000000; 
	   if (temp>100000000) 	temp-=100000000; 
	   displayable=temp;	   
   }

    /**
     * Sprite whose position and scale come from stored field values; place copies mFieldX/mFieldY
     * and scale_x/scale_y into the sprite. The scale starts at zero until those fields are
     * changed.
     */
    public class Scrollable extends OpenGLSprite {
    	OpenGLSprite mField;
    	float mFieldX,mFieldY,scale_x,scale_y;

    	public Scrollable(OpenGLSprite field, OpenGLSpriteLayout layout) {
    		super(layout);
    		mField=field;
    		mFieldX=0;
    		mFieldY=0;
    		scale_x=0;
    		scale_y=0;
    	}

    	public void place() {
    		mPosition.set(mFieldX,mFieldY);
    		mScale.set(scale_x,scale_y);
    	}
    }

    /**
     * Game screen: builds the layouts, sounds, fonts and sprite group, handles keys and touches,
     * and asks the sprite group to place its frames on each step.
     */
    public class SlotMachineGameUI extends MainUI {

	    public SlotMachineMoveReelSpin mSlotMachineMoveReelSpin;
		public OpenGLSpriteLayout TheWheelLayout;
		private boolean speaker_button=false;
       	private boolean  wheel_done=false;
       	/**
       	 * Timestamp of the last 30 ms tick, used by this class's Get_mSecond.
       	 */
       	private long currentTime = System.currentTimeMillis();
		AudioManager audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		/**
		 * Minimum count of 30 ms ticks between wheel speed-ups. A spin tap sets it to 1 and a
		 * wheel start to 0, and setup_spinwheel raises it to slow the wheel down.
		 */
		private int reduceSpeed=0;
		private OpenGLString strBet;
	    
	    public OpenGLSpriteLayout 
	    slot_skinLayout,
	    eval_skinLayout,
	    frameOffLayout,
	    volumeButtonLayout,
	    WheelButtonLayout,
	    bank_skinLayout,
	    payline_skinLayout,
	    wheelFrameLayout,
	    HandLayout,
	    slot_reelLayout
	    ;

		public SlotMachineGameUI(MainActivity activity) {
			super(activity);

	        // The skin texture covers twice the screen width and height; moveTo shifts
	        // imageFrameOn so that a different quarter of it covers the screen for each panel.
	        slot_skinLayout = new OpenGLSpriteLayout(mActivity.mGLSurfaceView, swidth*2, sheight*2, R.drawable.game_skin, 0, 0, 2048, 1234);
 	        eval_skinLayout = new OpenGLSpriteLayout(mActivity.mGLSurfaceView, swidth, sheight, R.drawable.evaluation, 0, 0, 512, 307);
 	        frameOffLayout = new OpenGLSpriteLayout(mActivity.mGLSurfaceView, swidth, sheight, R.drawable.frame_off, 0, 0, 1024, 614);
 	        volumeButtonLayout = new OpenGLSpriteLayout(mActivity.mGLSurfaceView, swidth/6-swidth/50, sheight/2, R.drawable.volume_button, 0, 0, 122, 256);
 	        WheelButtonLayout = new OpenGLSpriteLayout(mActivity.mGLSurfaceView, swidth/10, swidth/10, R.drawable.wheelbutton, 0, 0, 128, 128);
 	        wheelFrameLayout = new OpenGLSpriteLayout(mActivity.mGLSurfaceView, swidth-swidth/10, swidth-swidth/10, R.drawable.wheel_frame5, 0, 0, 512, 512);
	        // The reel strip is more than twice the screen height, so a reel sprite can slide
	        // vertically to show different symbols in the window.
	        slot_reelLayout = new OpenGLSpriteLayout(mActivity.mGLSurfaceView, swidth/6+swidth/40, sheight*2+sheight/3-sheight/15, R.drawable.reel, 0, 0, 128, 1024);

	        // mSoundManager must exist before any touch or draw call plays a sound, so sounds load
	        // before the sprite group is created.
	        ini_sound();
	        // draw and moveTo reach the reels, frames and wheel through this sprite group.
	        mSlotMachineMoveReelSpin = (SlotMachineMoveReelSpin) addObject( new SlotMachineMoveReelSpin(this));
	        
	      ogDashboard = addObject(new OpenGLObject());
	      OpenGLFont fontLCD=new OpenGLFont(mActivity.mGLSurfaceView,sheight/12,
	  	            Typeface.createFromAsset(mActivity.getAssets(),"lcd.ttf"),222,0,2,255,0,0,255);
	      OpenGLFont fontGreen=new OpenGLFont(mActivity.mGLSurfaceView,sheight/18,
  	            Typeface.createFromAsset(mActivity.getAssets(),"ITCKRIST.TTF"),222,0,2,0,250,154,255);
	      // The three LCD strings show credit, last win and bet; each handler that changes these
	      // values posts an update to all three through mHandler.
	      strTotalCredit = (OpenGLString) ogDashboard.addObject(
	  			new OpenGLString(fontLCD,
	  					"0",swidth/2+swidth/5-swidth/40, sheight-sheight/4-sheight/22,
	  					2));     
	 	 strWinnerPay = (OpenGLString) ogDashboard.addObject(new OpenGLString(fontLCD,
				"0",swidth/3+swidth/8-swidth/100,sheight-sheight/4-sheight/22,
					2));     
	 	 strBet = (OpenGLString) ogDashboard.addObject(new OpenGLString(fontLCD,
				"",swidth-swidth/5+swidth/90,sheight-sheight/4-sheight/22,
					2));     
 	 	 strGeneric = (OpenGLString) ogDashboard.addObject(new OpenGLString(fontGreen,
				"",swidth/50,sheight/8, 0));     
 	 	 wheelInfoText = (OpenGLString) ogDashboard.addObject(new OpenGLString(fontGreen,
					"",swidth/20,sheight/10, 0));     
 	 	strStatistic = (OpenGLString) ogDashboard.addObject(new OpenGLString(fontGreen,
						"",swidth/3,sheight/3,
						0));     
 	 	// mAim is passed to moveTo on every step.
 	 	mAim = new OpenGLVector(swidth, sheight);
 	    mTrackPadPos   = new OpenGLVector(swidth, sheight);
 	    mTrackPadDelta = new OpenGLVector(swidth, sheight);
 		mInverted=false;
 		// With swidth 800 this is 66 - 3 = 63, using integer division before the float conversion.
 		step=swidth/12-swidth/240;
		
 	       
        }
		

		@Override
		public void onActivate() {
			// Clears the public win amount each time this UI becomes active, before the base class
			// activation runs.
			WinnerPay=0;
			
			super.onActivate();
		}
		
	    /**
	     * Advances three counters by one tick whenever more than 30 ms have passed since the last
	     * tick, so a counter gains at most one tick per call however long the gap was. Each
	     * counter wraps to 0 after 90000.
	     */
	    public void Get_mSecond()
	    {
	    	long now = System.currentTimeMillis();
	    	if((now - currentTime) > 30)
	    	{ 		       	 
	    		time_30mSec++;
	    		wheeltime_30mSec++;
	    		spin_delay30mSec++;
	    		    		
	    		if(time_30mSec> 90000)		time_30mSec=0;
	    		if(wheeltime_30mSec> 90000)	wheeltime_30mSec=0;
	    		if(spin_delay30mSec> 90000)	spin_delay30mSec=0;
	    		currentTime = now;
	    	 }
	    }
		
	    @Override
		public void step(float secondsElapsed) {
			super.step(secondsElapsed);
	        // Repositions the frames and the wheel holder for the current panel on every step.
	        mSlotMachineMoveReelSpin.moveTo(mAim);
	        
				}

	    /**
	     * Registers each raw sound under its SOUND_ key; playSound and stopSound elsewhere use
	     * only these keys.
	     */
	    private void ini_sound() {     
	        mSoundManager= new SoundManager();
	        mSoundManager.initSounds(getBaseContext());
	        mSoundManager.addSound(SOUND_SPIN,R.raw.spin);
	        mSoundManager.addSound(SOUND_BET,R.raw.bet); 
	        mSoundManager.addSound(SOUND_PAY,R.raw.win); 
	        mSoundManager.addSound(SOUND_TICK,R.raw.ticks);
	        mSoundManager.addSound(SOUND_GOTWHEEL,R.raw.gotwheel);
	        mSoundManager.addSound(SOUND_HIT,R.raw.hit1);
	        mSoundManager.addSound(SOUND_SPIN1,R.raw.music1);
	        mSoundManager.addSound(SOUND_SPIN2,R.raw.song1);

	    }
	    /**
	     * Returns a value in low..high inclusive; (1, 15) gives nextInt(15) + 1, that is 1 to 15.
	     * The generator is reseeded from the clock on every call, and the 2 ms sleep moves the
	     * clock on between successive calls.
	     */
	    public int getRandomInt(int low, int high){
	    	try {
				Thread.sleep(2);
			} catch (InterruptedException ex) {
				ex.printStackTrace();
			}
			Random randomizer = new Random( System.currentTimeMillis() ); 
	        return  randomizer.nextInt((high - low) + 1) + low;

	    }
	    /**
	     * Back closes the activity; the volume keys change the music stream and show the system
	     * volume UI. Any other key returns false, so it is not consumed here.
	     */
	    @Override
		public boolean onKeyDown(int keyCode, KeyEvent event) {

	        boolean ret = true;
	            switch(keyCode)
	            {
	            // Stop game
	                case KeyEvent.KEYCODE_BACK:
	                {
	                	mActivity.finish();	                	                
	                	break;
	                }
	                case KeyEvent.KEYCODE_VOLUME_UP:
		            {
		            	audio.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);					

		            	break;
		            }
		            case KeyEvent.KEYCODE_VOLUME_DOWN:
		            {
		            	audio.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);					

		            	break;
		            }
	               default: 
	                {
	                ret = false;
	                	
	                }
	            }

	        
	        return ret; 
	        }

	    
		
		/**
		 * Acts only on ACTION_DOWN and tests screen regions in a fixed order. Each matched region
		 * sets xpos to -1000, so one touch triggers at most one region even where regions overlap.
		 * State flags such as got_wheel, reel_busy, speaker_button and the panel flags pick which
		 * regions are live.
		 */
		@Override
		public boolean onTouchEvent(MotionEvent event) {
		
			try {
				// Each touch event blocks this thread for 20 ms before it is handled.
				Thread.sleep(20);
			} catch (InterruptedException ex)
			{ }			
			xpos=(int) event.getX();
			ypos=(int) event.getY();
		
			 if(event.getAction()== MotionEvent.ACTION_DOWN)
			 { 
 
				 // Once expired, a tap in the middle third of the bottom fifth plays a tick and
				 // starts a market search view.
				 if(expired&& xpos>swidth/3&& xpos<swidth-swidth/3&& ypos>sheight-sheight/5){
						mSoundManager.playSound(SOUND_TICK);
						Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=example_publisher"));
						startActivityForResult(intent,0);
						
						xpos=-1000;
				 }						 				 					 
				 // The speaker button opens the sound controls. On an 800x480 screen it spans x 74
				 // to 154 and y 208 to 272 (swidth/7 ± swidth/20, sheight/2 ± sheight/15).
				 if(!speaker_button &&!got_wheel&&!reel_busy){
					 if(xpos>swidth/7-swidth/20&& xpos<swidth/7+swidth/20&& ypos>sheight/2-sheight/15&& ypos<sheight/2+sheight/15){
							mSoundManager.playSound(SOUND_TICK);
							speaker_button=true;
							xpos=-1000;
						} 
				 }
				 // With the controls open, the same column holds the song button at sheight/3,
				 // volume up at sheight/4 - sheight/18 and volume down at sheight/2. The opening
				 // tap cleared xpos, so it cannot also lower the volume.
				 if(speaker_button&& !got_wheel&&!reel_busy){
					 if(xpos>swidth/7-swidth/20&& xpos<swidth/7+swidth/20&& ypos>sheight/3-sheight/15&& ypos<sheight/3+sheight/15){
						    // Cycles 1, 2, 3, 1; each step stops the previous track and starts the
						    // next one, for example going from 3 to 1 stops SOUND_SPIN2 and plays
						    // SOUND_SPIN.
						    song_select++;
						    if(song_select>3) song_select=1; 
						    if(song_select==1){
						    	 mSoundManager.stopSound(SOUND_SPIN2);
						    	 mSoundManager.playSound(SOUND_SPIN);
						    }
						    if(song_select==2){
						    	 mSoundManager.stopSound(SOUND_SPIN);
						    	 mSoundManager.playSound(SOUND_SPIN1);
						    }  
						    if(song_select==3){
						    	 mSoundManager.stopSound(SOUND_SPIN1);
						    	 mSoundManager.playSound(SOUND_SPIN2);
						    }  
						    xpos=-1000;
						}
						 if(xpos>swidth/7-swidth/20&& xpos<swidth/7+swidth/20&& ypos>sheight/4-sheight/18-sheight/15&& ypos<sheight/4-sheight/18+sheight/15){
								mSoundManager.playSound(SOUND_TICK);
								audio.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
								xpos=-1000;
							}
						 if(xpos>swidth/7-swidth/20&& xpos<swidth/7+swidth/20&& ypos>sheight/2-sheight/15&& ypos<sheight/2+sheight/15){
								mSoundManager.playSound(SOUND_TICK);
								audio.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);					
								xpos=-1000;
							}
				 }
					 // Spin button at the bottom left (x below swidth/5, y in the bottom fifth).
					 // It resets all per-spin state, draws three new stops, charges the bet and
					 // starts the selected track.
					 if(slot_select&& !got_wheel&&!reel_busy){
					 if(xpos<swidth/5 && ypos>sheight-sheight/5){
						 mSoundManager.stopSound(SOUND_SPIN2);
						 mSoundManager.stopSound(SOUND_SPIN);
						 mSoundManager.stopSound(SOUND_SPIN1);
						 spin_wheel=false;
						 play_sound1=false;
							hold=0;
							// The stops are fixed here, before the reels animate; draw only shows
							// the motion and then lands on these values.
							random1=getRandomInt(1, 15);
							random2=getRandomInt(1, 15);
							random3=getRandomInt(1, 15);
							checkwondone=false;
							speaker_button=false;
							winner=0;
							check_winning=false;
							if(song_select==1)			mSoundManager.playSound(SOUND_SPIN);
							if(song_select==2)			mSoundManager.playSound(SOUND_SPIN1);
							if(song_select==3)			mSoundManager.playSound(SOUND_SPIN2);
								
							wheel_hold=false;
							spin1=true;//reel1	
							spin2=true;//reel2
							spin3=true;//reel3
							time_30mSec=0;
							time_100mSec=0;
							spin_delay30mSec=0;
							spinDoneTime=0;
							reduceSpeed=1;
							count++;
							reel_busy=true;
							// The bet is deducted even when it is larger than the credit, so
							// total_credit can go negative.
							total_credit=total_credit-bet;
							total_bet=total_bet+bet;
							// Saves and re-reads the totals so that displayable reflects the
							// deducted credit before the posted text update.
							write_my_score();
							if(first_time) first_time=false;
							xpos=-1000;
							read_my_score();
							
							// The meters are updated through mHandler rather than set directly
							// here.
							mHandler.post(new Runnable() {												
								public void run() {
		                 		strWinnerPay.set(""+winner);
		                 		strTotalCredit.set(""+displayable);	
		                 		strBet.set(""+bet);
								}													    	
							});
							
                 }
					 }
				 // Second spin area at the bottom right (x above three quarters of the width),
				 // with the same steps as the bottom-left one. It is tested before the bet button
				 // and clears xpos, so a tap in both areas spins and does not change the bet.
				 if(slot_select && !got_wheel && !reel_busy && xpos > swidth - swidth / 4 && ypos > sheight - sheight / 5) {
						
						 mSoundManager.stopSound(SOUND_SPIN2);
						 mSoundManager.stopSound(SOUND_SPIN);
						 mSoundManager.stopSound(SOUND_SPIN1);
					hold=0;
					spin_wheel=false;
					play_sound1=false;
					
					random1 = getRandomInt(1,15);
					random2 = getRandomInt(1,15);
					random3 = getRandomInt(1,15);
					
					checkwondone = false;
					speaker_button = false;
					winner = 0;
					check_winning=false;
					if(song_select==1)			mSoundManager.playSound(SOUND_SPIN);
					if(song_select==2)			mSoundManager.playSound(SOUND_SPIN1);
					if(song_select==3)			mSoundManager.playSound(SOUND_SPIN2);
					wheel_hold=false;
					spin1=true;
					spin2=true;
					spin3=true;
					time_30mSec=0;
					time_100mSec=0;
					spin_delay30mSec=0;
					spinDoneTime=0;
					reduceSpeed=1;
				
					count++;
					reel_busy=true;
					total_credit=total_credit-bet;
					total_bet=total_bet+bet;
					write_my_score();
					if(first_time) first_time=false;
					read_my_score();
					xpos=-1000;
	            	mHandler.post(new Runnable() {												
						public void run() {
                 		strWinnerPay.set(""+winner);
                 		strTotalCredit.set(""+displayable);	
                 		strBet.set(""+bet);
						}													    	
					});
					
				}
			 
					
			// key start game for wheel  spin_wheel		
			if(!spin_wheel&& got_wheel){
				 // After a wheel award, the button at the volume-up position arms the wheel
				 // screen; draw then shows the wheel instead of the reels.
				 if(xpos>swidth/7-swidth/20&& xpos<swidth/7+swidth/20&& ypos>sheight/4-sheight/18-sheight/15&& ypos<sheight/4-sheight/18+sheight/15){
					mSoundManager.playSound(SOUND_TICK);
					spin_wheel=true;
					xpos=-1000;
				 }
			 }
			 
			if(got_wheel&& !wheel_busy&&spin_wheel){
				 // With the wheel screen armed, a bottom-left tap starts one wheel spin with a
				 // random length from 1 to 20.
				 if(xpos>swidth/30&& xpos<swidth/4&& ypos>sheight-sheight/5){
						checkwondone=false;
						speaker_button=false;
						wheel_busy=true; //don't allow to press
						wheel_done=false;
						wheelRandom=getRandomInt(1, 20);
						total_degree=0;
						wheeltime_30mSec=0;
						wheel_speed=30;
						reduceSpeed=0;
						// Clearing startWheel_timer makes the next setup_spinwheel call reset
						// speed, angle and step size to their start values.
						startWheel_timer=false;
						xpos=-1000;
 		                	}
	
			 }
		
			// After the wheel stops, a bottom-right tap returns to the slot panel and clears the
			// wheel state.
			if(got_wheel&& wheel_busy&&wheel_done){
				 if(xpos>swidth-swidth/4&& xpos<swidth-swidth/30&& ypos >sheight-sheight/5){ 
					 slot_select = true; 
		            	payline_select = false;
		            	bank_select=false;
		            	more_apps=false;
					    spin_wheel=false;
					    wheel_busy=false;
					    speaker_button=false;
					  // The text is set and hidden right away; setup_spinwheel already posted the
					  // visible version when the wheel stopped.
					  strGeneric.setAndHide("x "+bet+" bet = "+wheelpay);
					  mSoundManager.playSound(SOUND_TICK);

					  time_30mSec=130;
					   got_wheel=false;
					   count=0;
                 		mHandler.post(new Runnable() {												
							public void run() {
	                 		strWinnerPay.set(""+winner);
	                 		strTotalCredit.set(""+displayable);	
	                 		strBet.set(""+bet);
							}													    	
						});
					  xpos=-1000;
				 }
			 }
				
				 // Refill: on the bank panel with credit below 500, a top-right tap adds 10000 and
				 // saves. At 400 credit this gives 10400.
				 if(bank_select&&total_credit<500&&!got_wheel&&!reel_busy){
				 if(xpos>swidth-swidth/5 && ypos<sheight/5){
					 total_credit=total_credit + 10000;
					        write_my_score();
							read_my_score();
							mSoundManager.playSound(SOUND_BET);
			                 mHandler.post(new Runnable() {
							    	public void run() {
			                 		strWinnerPay.set(""+winner);
			                 		strTotalCredit.set(""+displayable);	
			                 		strBet.set(""+bet);
							    	}													    	
								});
			                 xpos=-1000;
				 }
				 }
				 
				 // The top-left corner of the bank, payline or more-apps panel leads back to the
				 // slot panel and shows the statistics text.
				 if((bank_select|| payline_select ||more_apps)&&!got_wheel&&!reel_busy){
					 if(xpos<swidth/5 && ypos<sheight/5){
						 	strStatistic.setAndHide(
			     				"Total credit = "+total_credit+
			     				"\nDisplayable = "+displayable+
								"\nTotal bet = "+total_bet+
			     				"\nTotal won = "+total_win+"\n");
						    mHandler.post(new Runnable() {												
							public void run() {
		                 		strWinnerPay.set(""+winner);
		                 		strTotalCredit.set(""+displayable);	
		                 		strBet.set(""+bet);
								}													    	
							});
						    
			                speaker_button=false;
						 	mSoundManager.playSound(SOUND_TICK);
			                 //hide text
				            	slot_select = true;
				            	payline_select = false;
				            	bank_select=false;
				            	more_apps=false;
				                  xpos=-1000;
					 }
				 }
						// The top-middle third of the bank panel moves to the more-apps panel and
						// hides the meters.
						if(!more_apps &&bank_select&& !got_wheel && !reel_busy){
							if(xpos > swidth/3 && xpos < swidth-swidth/3 && ypos < sheight/5){
									strStatistic.setAndHide(
											"Total credit = "+total_credit+
											"\nDisplayable = "+displayable+
											"\nTotal bet = "+total_bet+
											"\nTotal won = "+total_win+"\n");
									mSoundManager.playSound(SOUND_TICK);
				                 strWinnerPay.setAndHide(""+winner);
						                 strTotalCredit.setAndHide(""+displayable);	
						                 strBet.setAndHide(""+bet);
				                  slot_select = false;
				                  payline_select = false;
				                  bank_select=false;
				                  more_apps=true;
				                 	xpos=-1000;
							}
						}					        

				 // The panel tabs and the bet button are live only on the slot panel between
				 // spins. With an 800-pixel width the bank tab spans x 160 to 400 and the payline
				 // tab spans x 400 to 600.
				 if(slot_select&& !got_wheel&&!reel_busy){
					 if(xpos>swidth/5 && xpos<swidth/2 && ypos>sheight-sheight/5){
						slot_select = false;
		                payline_select = false;
		                bank_select=true;
		                more_apps=false;
		                speaker_button=false;
	                    mSoundManager.playSound(SOUND_TICK);
	                    
	                    strWinnerPay.setAndHide(""+winner);
                 		strTotalCredit.setAndHide(""+displayable);	
                 		strBet.setAndHide(""+bet);
                 		
	                    mHandler.post(new Runnable() {
					    	public void run() {
                                strStatistic.set(
                 		     	 	"Total credit = "+total_credit+
                 		     			"\nDisplayable = "+displayable+
                 		     				"\nTotal bet = "+total_bet+
                 		     				"\nTotal won = "+total_win+"\n");
					    	}													    	
						});
	                    got_wheel=false;
	                    xpos=-1000;
					 }
						 // Bet button to the right of the bet meter. On 800x480 it covers x 648 to
						 // 760 and y 312 to 408.
						 if(xpos >swidth-swidth/5+swidth/90&&xpos <swidth-swidth/20&& ypos >sheight-sheight/4-sheight/10&&ypos <sheight-sheight/4+sheight/10){
							 mSoundManager.playSound(SOUND_BET);
							// 100 becomes 200, then 300, then back to 100.
							bet=bet+100;
							if(bet>300) bet=100;
			         		mHandler.post(new Runnable() {												
								public void run() {
									strBet.set(""+bet);
		                 		}													    	
							});
			         		xpos=-1000;
					 }
					 if(xpos>swidth/2 && xpos<swidth-swidth/4 && ypos>sheight-sheight/5){
						
						speaker_button=false;
						//hide text
						strWinnerPay.setAndHide(""+winner);
                 		strTotalCredit.setAndHide(""+displayable);	
                 		strBet.setAndHide(""+bet);
						 	mSoundManager.playSound(SOUND_TICK);
                 			got_wheel=false;

			            	slot_select = false;
			                payline_select = true;
			                bank_select=false;
			                more_apps=false;
			                xpos=-1000;
					 }
				 }
			 }  		
			 
			return true; 	/* We have handled the touch event, no need to go further */
		}


		@Override
		public void onDeactivate() {
			 // Starts at index 1, so child 0 (imageFrameOn) is not marked to die.
			 for (int zz=1;zz<mSlotMachineMoveReelSpin.count();++zz)
				 mSlotMachineMoveReelSpin.childAt(zz).mDie=true;
			 super.onDeactivate();
		}
		   /**
		    * Wheel sprite whose angle is set each step from the shared degree field.
		    */
		   private class RotateTheWheel extends OpenGLRotatingSprite
		    {
		    	public RotateTheWheel(int x, int y,
		    			OpenGLSpriteLayout wheelLayout) {
		    		
		    		super(x, y, wheelLayout);                
		    		}

		              @Override
		            public void step(float secondsElapsed) {

		            mRotation=degree;
		            // Passes wheel_speed in place of the elapsed seconds the base step receives.
		            super.step(wheel_speed);
		    	}
		    }

		/**
		 * Sprite group for the machine: the frames, volume and wheel buttons, the wheel holder,
		 * three reels and the evaluation image. Each frame, draw runs the timers, the reel
		 * animation, the scoring and the wheel.
		 */
		@SuppressWarnings("deprecation")
		public class SlotMachineMoveReelSpin extends OpenGLObject {

		      public TextView mFPSText;
			public OpenGLSprite
			imageFrameOn,
			imageFrameOff,
			volumeButton,
			wheelButton,
			imagewheelHolder,
			imageTheWheel,
			imageReel1,imageReel2,imageReel3,
	        imageHand,
	        imageEvaluation;
			public final Handler mHandler = new Handler();
		    private float saveDegree=0;
		    private OpenGLString strMyString3;
		    private boolean time_to_spin_wheel = false,displayrefresh=false;
		    final long mSkipTime=5000;
		    private float degree_reduce=0 ;
		    private int wheel_x=0,last_count=0;
		    private int step=0;
		    private boolean gameStart=false,xdone=false;
		    /**
		     * Start height of each reel. It equals the wrap limit in set_reelN, so the first step
		     * already goes past it: on a 480-pixel-high screen 610 + 64 = 674, which wraps to
		     * -240.
		     */
		    int reel1y=sheight+sheight/3-sheight/16;
		    int reel2y=sheight+sheight/3-sheight/16;
		    int reel3y=sheight+sheight/3-sheight/16;
			long mLastTime, mStartTime;
		    private int sound_time=0;
		    long mFrames;
		    /**
		     * Flag to compute the frames per second.
		     */
		    boolean showFPS = true;
			private long currentTime100 = System.currentTimeMillis();
			private long currentTime = System.currentTimeMillis();
		

			private SlotMachineGameUI mGame;

			
			/**
			 * draw refers to these children by index: 0 frame on, 1 frame off, 2 volume button, 3
			 * wheel button, 4 wheel holder, 5 to 7 the reels and 8 the evaluation image, in the
			 * order they are added here. Adding or removing a child shifts those indices.
			 */
			public SlotMachineMoveReelSpin(SlotMachineGameUI game) {
				super(100);
				mGame = game;
				imageFrameOn = (OpenGLSprite) addObject(new OpenGLSprite(swidth/2,sheight/2, mGame.slot_skinLayout)); 
				imageFrameOff = (OpenGLSprite) addObject(new OpenGLSprite(swidth/2,sheight/2, mGame.frameOffLayout)); 
				volumeButton = (OpenGLSprite) addObject(new OpenGLSprite(swidth/5-swidth/24,sheight/3, mGame.volumeButtonLayout)); 
				wheelButton = (OpenGLSprite) addObject(new OpenGLSprite(swidth/5-swidth/20,sheight/6, mGame.WheelButtonLayout)); 
			    // The rotating wheel goes onto the surface itself, not into this group, so it has
			    // no mChilds index.
			    TheWheelLayout = new OpenGLSpriteLayout(mActivity.mGLSurfaceView, swidth/3+swidth/7+swidth/50, swidth/3+swidth/7+swidth/50, R.drawable.wheel1, 0, 0, 512, 512);
				mGLSurfaceView.addObject(new RotateTheWheel(swidth/2+swidth/50-swidth/85, sheight/2-sheight/50+swidth/59, TheWheelLayout));	
				imagewheelHolder = (OpenGLSprite) addObject(new OpenGLSprite(swidth+swidth/2,sheight+swidth/2, mGame.wheelFrameLayout)); 
				imageReel1 = (OpenGLSprite) addObject(new OpenGLSprite(0,0,mGame.slot_reelLayout)); 
				imageReel2 = (OpenGLSprite) addObject(new OpenGLSprite(0,0,mGame.slot_reelLayout)); 
				imageReel3 = (OpenGLSprite) addObject(new OpenGLSprite(0,0,mGame.slot_reelLayout));
				imageEvaluation = (OpenGLSprite) addObject(new OpenGLSprite(0,0, mGame.eval_skinLayout)); 

			}

			@Override
			public void step(float secondsElapsed) {
				super.step(secondsElapsed);
				
			}

			 /**
			  * With the wheel screen armed, it centres the wheel holder. Otherwise it centres the
			  * off frame and moves the skin so that the quarter for the current panel is shown;
			  * the sight vector is not read.
			  */
			 public void moveTo(OpenGLVector sight ) {
			    	if(spin_wheel){
				     imagewheelHolder.mPosition.set(swidth/2,sheight/2);
				    	}
			    else{
				     imageFrameOff.mPosition.set(swidth/2,sheight/2);
			    	if(slot_select)				imageFrameOn.mPosition.set(swidth,sheight);
			    	if(payline_select)				imageFrameOn.mPosition.set(0,sheight);
			    	if(bank_select) 				imageFrameOn.mPosition.set(swidth,0);
			    	if(more_apps) 				imageFrameOn.mPosition.set(0,0);
			        }
			    }

			
			
			
			/**
			 * Draw order per frame: tick the timers, then draw either the game or, once total_bet
			 * is 10000 or more, the evaluation image.
			 */
			@Override
			public void draw(GL10 gl) {
				
				Get_mSecond();
				Get_100mSecond();
				GetFPS();
				
				// hold grows by one per frame; spins and reel 3 stopping reset it to 0.
				if(total_bet<10000){
				hold++;
				
			// Reel x centres and the y base for a stop. On 800x480 they are 266, 440 and 616, with
			// a y base of -(480 - 130) = -350.
			int offset1 = swidth/4+swidth/12;//reel1
			int offset2 = swidth/2+swidth/20;//reel2
			int offset3 = swidth/2+swidth/4+swidth/48;//reel3
			int offset4 = -1*(sheight-(sheight/3-sheight/16));
				// Intro: shows each reel at its default stop with reel_busy held true until
				// time_30mSec passes 20, at least 21 ticks of over 30 ms. Then play starts and a
				// tick sounds.
				if(first_time){
					// A stop lands at random times (sheight/8 + sheight/120) plus the base. On a
					// 480-pixel-high screen, stop 12 gives 12 * 64 - 350 = 418.
					imageReel1.mPosition.set(offset1,random1*(sheight/8+sheight/120)+offset4);
						mChilds[5].draw(gl);
					imageReel2.mPosition.set(offset2,random2*(sheight/8+sheight/120)+offset4);
						mChilds[6].draw(gl);
					imageReel3.mPosition.set(offset3,random3*(sheight/8+sheight/120)+offset4);
						mChilds[7].draw(gl);
				    mChilds[0].draw(gl);
				    reel_busy=true;
					spin1=false;
					spin2=false;
					spin3=false;
					// Posts the starting meter values once, not on every intro frame.
					if(!displayrefresh){
						mHandler.post(new Runnable() {
							
							public void run() {
							    
								strWinnerPay.set(""+winner);
							    strTotalCredit.set(""+displayable);
							    strBet.set(""+bet);
							}
						});
						displayrefresh=true;
					}						
					if(time_30mSec>20){
						gameStart=true;
							reel_busy=false;
							mSoundManager.playSound(SOUND_TICK);
							first_time=false; 	
					}
					}
				
				if(gameStart){        
					// While total_bet is from 5100 to 5300 in steps of 100, the stops are replaced
					// with 7, 7, 7 (three WHEELX), which awards the wheel. At a bet of 100 this
					// covers the 51st to 53rd spins from zero.
					if(total_bet>5000&&total_bet<5400){
						random1=7;
						random2=7;
						random3=7;
					xdone=true;}
					// to spin the wheel
	                if(spin_wheel){
	                	// Steps the wheel animation and payout, then draws the holder with the
	                	// meters hidden.
	                	setup_spinwheel();
						mChilds[4].draw(gl);
						strWinnerPay.setAndHide(""+winner);
				        strTotalCredit.setAndHide(""+displayable);
				        strBet.setAndHide(""+bet);
						// Adds another wheel sprite to the surface, at twice the screen width and
						// height, on each frame while the wheel screen is shown.
						mGLSurfaceView.addObject(new RotateTheWheel(2*swidth, 2*sheight, TheWheelLayout));
	                }
	            else{				
	            	    	// Moves each spinning reel at most once per 30 ms tick, then uses up
	            	    	// the tick, so reel speed does not depend on frame rate.
	            	    	if(wheeltime_30mSec>0){
	            	    		if(spin1)set_reel1();
	            	    		if(spin2)set_reel2();
	            	    		if(spin3)set_reel3();
	            	    		wheeltime_30mSec=0;
	            	    	}
	            	    	// A reel still spinning is drawn where set_reelN left it; a stopped
	            	    	// reel snaps to its chosen stop.
	            	    	if(spin1)mChilds[5].draw(gl);
	            	    	else{
	            	    		imageReel1.mPosition.set(offset1,random1*(sheight/8+sheight/120)+offset4);
	            	    		mChilds[5].draw(gl);}
	            	    	if(spin2)mChilds[6].draw(gl);
	            	    	else{
	            	    		imageReel2.mPosition.set(offset2,random2*(sheight/8+sheight/120)+offset4);
	            	    		mChilds[6].draw(gl);}
	            	    	if(spin3)mChilds[7].draw(gl);
	            	    	else{
	            	    		imageReel3.mPosition.set(offset3,random3*(sheight/8+sheight/120)+offset4);
	            	    		mChilds[7].draw(gl);}
				    
				      mChilds[0].draw(gl);
				      // The volume panel is drawn only when opened and no spin is running.
				      if(speaker_button&&!reel_busy)mChilds[2].draw(gl);

				      	if(reel_busy){                            //while spinning disable volume controls
							mChilds[1].draw(gl);
						}
	            }
	    		// Shows the wheel button and plays the award sound once; spin taps clear
	    		// play_sound1 so the next award plays it again.
	    		if(got_wheel&&!reel_busy&&!spin_wheel){
	    			mChilds[3].draw(gl);
	    			
	    			if(!play_sound1){
	    			mSoundManager.playSound(SOUND_GOTWHEEL);    
	    			play_sound1=true;}
	    		}
	    		
	            // Scores once per spin. This needs more than 30 frames since reel 3 stopped, reel
	            // 3 done, spin_delay30mSec more than 10 above spinDoneTime, no earlier scoring of
	            // this spin and the intro over.
	            if(hold>30&&reeldone&&(spin_delay30mSec > spinDoneTime+10)&&!spin3&&!check_winning&&!first_time){
	            	image_translate();
	            	check_won();
	            	check_winning=true;
	            	reel_busy=false;
	            	// Only a payout triggers the meter update here; the credit file was already
	            	// written by check_won.
	            	if(winner>0){
	            		
	                	mHandler.post(new Runnable() {
	    					
	    					public void run() {
	    					    strWinnerPay.set(""+winner);
	    					    strTotalCredit.set(""+displayable);
							    strBet.set(""+bet);
	    					}
	    				});
	                	}
	            	}
		} //end if(gameStart){
		   } 
				else{
				// Evaluation mode: the meters are hidden, the evaluation image fills the centre,
				// and expired enables the bottom-middle tap.
				strWinnerPay.setAndHide(""+winner);
			    strTotalCredit.setAndHide(""+displayable);
		     	 strBet.setAndHide(""+bet);
		     			
					imageEvaluation.mPosition.set(swidth/2,sheight/2);
					mChilds[8].draw(gl);								
						expired=true;
						
					
				}
			}
			/**
			 * Moves reel 1 down one symbol step per call until time_100mSec reaches 15, about 1.5
			 * s after the spin. Past the start height it jumps to -sheight/2. Once stopped, spin1
			 * is false and the stop sound plays.
			 */
			private void set_reel1() {				
				int offset = sheight/8+sheight/120;
			    int min = -1*(sheight/2);
			    if(time_100mSec<15){
			    	reel1y = reel1y+offset;
			    	
	            	if(reel1y>  sheight+sheight/3-sheight/16){
			    		reel1y = min;
			    	}
	            	
	            	int offset1 = swidth/4+swidth/12;//reel1
			        imageReel1.mPosition.set(offset1,reel1y);
			       
					}
			    else {
			     spin1=false;
			     // The intro uses the tick sound; normal play uses the hit sound.
			     if(!gameStart)mSoundManager.playSound(SOUND_TICK);
			     else mSoundManager.playSound(SOUND_HIT);

			  
			         }
			     
			}

			/**
			 * Same motion as reel 1 but stops at 23 tenths; it also clears spin1 so reel 1 is
			 * stopped by then at the latest.
			 */
			private void set_reel2() {
				int min = -1*(sheight/2);
				int offset = sheight/8+sheight/120;
            	if(time_100mSec<23){
		    	reel2y = reel2y+offset;
			    if(reel2y>  sheight+sheight/3-sheight/16){
			    	reel2y = min;
			          }
            		                            
	            	int offset2 = swidth/2+swidth/20;//reel2
            		imageReel2.mPosition.set(offset2,reel2y);
			            	 	}
			    else {
			     spin2=false;
			     spin1=false;
			     if(!gameStart)  mSoundManager.playSound(SOUND_TICK);
			     else mSoundManager.playSound(SOUND_HIT);

			         }
			     
			}

			/**
			 * Stops at 30 tenths, the last reel. Stopping records spinDoneTime, sets reeldone and
			 * resets hold, which together start the scoring wait in draw.
			 */
			private void set_reel3() {
            	int min = -1*(sheight/2);
            	int offset = sheight/8+sheight/120;
				
				int offset3 = swidth/2+swidth/4+swidth/48;//reel3
            	if(time_100mSec<30){
            		reel3y = reel3y+offset;
        	    	if(reel3y>  sheight+sheight/3-sheight/16){
        	    		reel3y = min;}

            		imageReel3.mPosition.set(offset3,reel3y);
        	    		}
			    else {
        	    	
			        spin3=false;
			        spin1=false;
			        if(!gameStart)  mSoundManager.playSound(SOUND_TICK);
				     else mSoundManager.playSound(SOUND_HIT);

				        spinDoneTime=time_100mSec;
				        reeldone=true; 
					 	hold=0;		
			    	 }

			}

			/**
			 * Runs each frame on the wheel screen. A start tap first resets speed 10, angle 1 and
			 * step 18. Each qualifying tick then raises wheel_speed and turns the wheel by
			 * degree_reduce until wheel_speed reaches wheelRandom*10 + 250. After that the angle
			 * is walked down to a multiple of 18 and the prize is paid once.
			 */
			private void setup_spinwheel() {
			      	    
			        if(!startWheel_timer){
						wheel_speed = 10;
						reduceSpeed=0;	
						time_to_spin_wheel = true;
						startWheel_timer=true;
						degree=1;
						degree_reduce = 18; 
						}
			        
				       // A tick counts only when more than reduceSpeed 30 ms ticks have built up,
				       // so a growing reduceSpeed spaces out the speed-ups. With wheelRandom 5,
				       // reduceSpeed grows on even speeds above 280 and turning stops at 300.
				       if(time_to_spin_wheel&&wheeltime_30mSec>reduceSpeed){
						 wheel_speed++;
						 wheeltime_30mSec=0;
	  					if(wheel_speed>(wheelRandom*10+230)&&wheel_speed%2==0)reduceSpeed++;

	  					// sound_time adds up the degrees turned, so a hit sound plays about once
	  					// for every 18 degrees, one prize slice.
	  					if(sound_time>18){
	  					mSoundManager.playSound(SOUND_HIT);   
	  					
	  					sound_time=0;}
	  					if(time_to_spin_wheel&&wheel_speed<(wheelRandom*10+250)){
	  						// The step shrinks by one whenever degree*10 is below wheel_speed,
	  						// down to a floor of 2, so the wheel slows as the speed count rises.
	  						if((degree*10)<wheel_speed){
	  							degree_reduce--; 
	  						  			if(degree_reduce <2)     					degree_reduce= 2;                  			
	                                    }
	  						degree -= degree_reduce;
	  						sound_time+=degree_reduce;
	  						// Negative angles wrap to 360; for example 5 - 18 = -13 becomes 360.
	  						if(degree<0)	degree=360;
	  						total_degree++;
	  						Check_winning();
	  						
	  			        mHandler.post(new Runnable() {
	  			        	public void run() {
	  			        		}
	  			        });
						}else if(degree % 18 > 0) {
							// Moves toward the slice edge by 2 degrees or by the remainder if
							// smaller, so 40 goes to 38 and then to 36, a multiple of 18, where
							// the next frame pays.
							degree -= Math.min(2, degree % 18);
							
							Check_winning();

			        mHandler.post(new Runnable() {
			        	public void run() {
			        		}
			        });
				
						 }else{
						
						// The final angle is a multiple of 18 from 0 to 360, so the prize comes
						// from one slice value; 36, for example, gives 20.
						Check_winning();
						time_to_spin_wheel=false;
					    wheel_done=true;

	   					mSoundManager.playSound(SOUND_PAY);
	  					// The wheel prize is multiplied by the full bet, while reel wins use
	  					// bet/100; 20 at a bet of 200 pays 4000 credits.
	  					wheelpay = wheelpay*bet;    		    	
						total_credit=total_credit+wheelpay;
						total_win=total_win+wheelpay;
						write_my_score();
						write_my_score(); 
						mHandler.post(new Runnable() {
				    		public void run() {
				    			strGeneric.set("x "+bet+" bet = "+wheelpay);
				    			}
						});
					}
				}
				
			}

			/**
			 * The first block, guarded by winner == 0, keeps the first matching BAR, 5X or 7X
			 * rule. The cherry and triple rules after it have no guard, so the last matching line
			 * wins. The result is scaled by bet/100, added to the credit and win totals and saved.
			 * The wheel award check runs on every call.
			 */
			private void check_won() {
				if(!checkwondone){
							// winner is 0 here on each spin because both spin handlers reset it;
							// that keeps the guard below meaning first match.
							if (won1=="BAR2"&&won2=="BAR2"&&won3=="BAR1"&&winner==0) winner=300;
							if (won1=="BAR2"&&won2=="BAR1"&&won3=="BAR2"&&winner==0) winner=300;
							if (won1=="BAR2"&&won2=="BAR1"&&won3=="BAR1"&&winner==0) winner=300;
							if (won1=="BAR1"&&won2=="BAR2"&&won3=="BAR2"&&winner==0) winner=300;
							if (won1=="BAR1"&&won2=="BAR2"&&won3=="BAR1"&&winner==0) winner=300;
							if (won1=="BAR1"&&won2=="BAR1"&&won3=="BAR2"&&winner==0) winner=300;
							if (won1=="BAR1"&&won2=="BAR1"&&won3=="BAR1"&&winner==0) winner=1000;
							if (won1=="BAR3"&&won2=="BAR3"&&won3=="BAR1"&&winner==0) winner=300;
							if (won1=="BAR3"&&won2=="BAR1"&&won3=="BAR3"&&winner==0) winner=300;
							if (won1=="BAR3"&&won2=="BAR1"&&won3=="BAR1"&&winner==0) winner=300;
							if (won1=="BAR1"&&won2=="BAR3"&&won3=="BAR3"&&winner==0) winner=300;
							if (won1=="BAR1"&&won2=="BAR3"&&won3=="BAR1"&&winner==0) winner=300;
							if (won1=="BAR1"&&won2=="BAR1"&&won3=="BAR3"&&winner==0) winner=300;
							if (won1=="BAR1"&&won2=="BAR1"&&won3=="BAR2"&&winner==0) winner=300;
							if (won1=="BAR1"&&won2=="BAR2"&&won3=="BAR1"&&winner==0) winner=300;
							if (won1=="BAR1"&&won2=="BAR2"&&won3=="BAR2"&&winner==0) winner=300;
							if (won1=="BAR2"&&won2=="BAR1"&&won3=="BAR1"&&winner==0) winner=300;
							if (won1=="BAR2"&&won2=="BAR1"&&won3=="BAR2"&&winner==0) winner=300;
							if (won1=="BAR2"&&won2=="BAR2"&&won3=="BAR1"&&winner==0) winner=300;
							if (won1=="BAR2"&&won2=="BAR2"&&won3=="BAR2"&&winner==0) winner=2000;
							if (won1=="BAR3"&&won2=="BAR3"&&won3=="BAR2"&&winner==0) winner=300;
							if (won1=="BAR3"&&won2=="BAR2"&&won3=="BAR3"&&winner==0) winner=300;
							if (won1=="BAR3"&&won2=="BAR2"&&won3=="BAR2"&&winner==0) winner=300;
							if (won1=="BAR2"&&won2=="BAR3"&&won3=="BAR3"&&winner==0) winner=300;
							if (won1=="BAR2"&&won2=="BAR3"&&won3=="BAR2"&&winner==0) winner=300;
							if (won1=="BAR2"&&won2=="BAR2"&&won3=="BAR3"&&winner==0) winner=300;
							if (won1=="BAR1"&&won2=="BAR1"&&won3=="BAR3"&&winner==0) winner=300;
							if (won1=="BAR1"&&won2=="BAR3"&&won3=="BAR1"&&winner==0) winner=300;
							if (won1=="BAR1"&&won2=="BAR3"&&won3=="BAR3"&&winner==0) winner=300;
							if (won1=="BAR3"&&won2=="BAR1"&&won3=="BAR1"&&winner==0) winner=300;
							if (won1=="BAR3"&&won2=="BAR1"&&won3=="BAR3"&&winner==0) winner=300;
							if (won1=="BAR3"&&won2=="BAR3"&&won3=="BAR1"&&winner==0) winner=300;
							if (won1=="BAR3"&&won2=="BAR3"&&won3=="BAR3"&&winner==0) winner=4000;
							if (won1=="BAR2"&&won2=="BAR2"&&won3=="BAR3"&&winner==0) winner=300;
							if (won1=="BAR2"&&won2=="BAR3"&&won3=="BAR2"&&winner==0) winner=300;
							if (won1=="BAR2"&&won2=="BAR3"&&won3=="BAR3"&&winner==0) winner=300;
							if (won1=="BAR3"&&won2=="BAR2"&&won3=="BAR2"&&winner==0) winner=300;
							if (won1=="BAR3"&&won2=="BAR2"&&won3=="BAR3"&&winner==0) winner=300;
							if (won1=="BAR3"&&won2=="BAR3"&&won3=="BAR2"&&winner==0) winner=300;
							if (won1=="BAR1"&&won2=="BAR2"&&won3=="BAR3"&&winner==0) winner=300;
							if (won1=="BAR1"&&won2=="BAR3"&&won3=="BAR2"&&winner==0) winner=300;
							if (won1=="BAR2"&&won2=="BAR1"&&won3=="BAR3"&&winner==0) winner=300;
							if (won1=="BAR3"&&won2=="BAR1"&&won3=="BAR2"&&winner==0) winner=300;
							if (won1=="BAR3"&&won2=="BAR2"&&won3=="BAR1"&&winner==0) winner=300;
							if (won1=="BAR2"&&won2=="BAR3"&&won3=="BAR1"&&winner==0) winner=300;
							if (won1=="5X"&&won2=="BAR1"&&won3=="BAR1"&&winner==0) winner=5000;
							if (won1=="BAR1"&&won2=="5X"&&won3=="BAR1"&&winner==0) winner=5000;
							if (won1=="BAR1"&&won2=="BAR1"&&won3=="5X"&&winner==0) winner=5000;
							if (won1=="BAR1"&&won2=="5X"&&won3=="5X"&&winner==0) winner=25000;
							if (won1=="5X"&&won2=="BAR1"&&won3=="5X"&&winner==0) winner=25000;
							if (won1=="5X"&&won2=="5X"&&won3=="BAR1"&&winner==0) winner=25000;
							if (won1=="5X"&&won2=="BAR2"&&won3=="BAR2"&&winner==0) winner=10000;
							if (won1=="BAR2"&&won2=="5X"&&won3=="BAR2"&&winner==0) winner=10000;
							if (won1=="BAR2"&&won2=="BAR2"&&won3=="5X"&&winner==0) winner=10000;
							if (won1=="BAR2"&&won2=="5X"&&won3=="5X"&&winner==0) winner=50000;
							if (won1=="5X"&&won2=="BAR2"&&won3=="5X"&&winner==0) winner=50000;
							if (won1=="5X"&&won2=="5X"&&won3=="BAR2"&&winner==0) winner=50000;
							if (won1=="5X"&&won2=="BAR3"&&won3=="BAR3"&&winner==0) winner=20000;
							if (won1=="BAR3"&&won2=="5X"&&won3=="BAR3"&&winner==0) winner=20000;
							if (won1=="BAR3"&&won2=="BAR3"&&won3=="5X"&&winner==0) winner=20000;
							if (won1=="BAR3"&&won2=="5X"&&won3=="5X"&&winner==0) winner=100000;
							if (won1=="5X"&&won2=="BAR3"&&won3=="5X"&&winner==0) winner=100000;
							if (won1=="5X"&&won2=="5X"&&won3=="BAR3"&&winner==0) winner=100000;
							if (won1=="7X"&&won2=="BAR1"&&won3=="BAR1"&&winner==0) winner=7000;
							if (won1=="BAR1"&&won2=="7X"&&won3=="BAR1"&&winner==0) winner=7000;
							if (won1=="BAR1"&&won2=="BAR1"&&won3=="7X"&&winner==0) winner=7000;
							if (won1=="BAR1"&&won2=="7X"&&won3=="7X"&&winner==0) winner=49000;
							if (won1=="7X"&&won2=="BAR1"&&won3=="7X"&&winner==0) winner=49000;
							if (won1=="7X"&&won2=="7X"&&won3=="BAR1"&&winner==0) winner=49000;
							if (won1=="7X"&&won2=="BAR2"&&won3=="BAR2"&&winner==0) winner=14000;
							if (won1=="BAR2"&&won2=="7X"&&won3=="BAR2"&&winner==0) winner=14000;
							if (won1=="BAR2"&&won2=="BAR2"&&won3=="7X"&&winner==0) winner=14000;
							if (won1=="BAR2"&&won2=="7X"&&won3=="7X"&&winner==0) winner=98000;
							if (won1=="7X"&&won2=="BAR2"&&won3=="7X"&&winner==0) winner=98000;
							if (won1=="7X"&&won2=="7X"&&won3=="BAR2"&&winner==0) winner=98000;
							if (won1=="7X"&&won2=="BAR3"&&won3=="BAR3"&&winner==0) winner=28000;
							if (won1=="BAR3"&&won2=="7X"&&won3=="BAR3"&&winner==0) winner=28000;
							if (won1=="BAR3"&&won2=="BAR3"&&won3=="7X"&&winner==0) winner=28000;
							if (won1=="BAR3"&&won2=="7X"&&won3=="7X"&&winner==0) winner=196000;
							if (won1=="7X"&&won2=="BAR3"&&won3=="7X"&&winner==0) winner=196000;
							if (won1=="7X"&&won2=="7X"&&won3=="BAR3"&&winner==0) winner=196000;
							if (won1=="BAR1"&&won2=="5X"&&won3=="7X"&&winner==0) winner=35000;
							if (won1=="BAR1"&&won2=="7X"&&won3=="5X"&&winner==0) winner=35000;
							if (won1=="BAR2"&&won2=="5X"&&won3=="7X"&&winner==0) winner=70000;
							if (won1=="BAR2"&&won2=="7X"&&won3=="5X"&&winner==0) winner=70000;
							if (won1=="BAR3"&&won2=="5X"&&won3=="7X"&&winner==0) winner=140000;
							if (won1=="BAR3"&&won2=="7X"&&won3=="5X"&&winner==0) winner=140000;
							if (won1=="5X"&&won2=="BAR1"&&won3=="7X"&&winner==0) winner=35000;
							if (won1=="7X"&&won2=="BAR1"&&won3=="5X"&&winner==0) winner=35000;
							if (won1=="5X"&&won2=="7X"&&won3=="BAR1"&&winner==0) winner=35000;
							if (won1=="7X"&&won2=="5X"&&won3=="BAR1"&&winner==0) winner=35000;
							if (won1=="BAR1"&&won2=="5X"&&won3=="7X"&&winner==0) winner=35000;
							if (won1=="BAR1"&&won2=="7X"&&won3=="5X"&&winner==0) winner=35000;
							if (won1=="5X"&&won2=="BAR2"&&won3=="7X"&&winner==0) winner=70000;
							if (won1=="7X"&&won2=="BAR2"&&won3=="5X"&&winner==0) winner=70000;
							if (won1=="5X"&&won2=="7X"&&won3=="BAR2"&&winner==0) winner=70000;
							if (won1=="7X"&&won2=="5X"&&won3=="BAR2"&&winner==0) winner=70000;
							if (won1=="BAR2"&&won2=="5X"&&won3=="7X"&&winner==0) winner=70000;
							if (won1=="BAR2"&&won2=="7X"&&won3=="5X"&&winner==0) winner=70000;
							if (won1=="5X"&&won2=="BAR3"&&won3=="7X"&&winner==0) winner=140000;
							if (won1=="7X"&&won2=="BAR3"&&won3=="5X"&&winner==0) winner=140000;
							if (won1=="5X"&&won2=="7X"&&won3=="BAR3"&&winner==0) winner=140000;
							if (won1=="7X"&&won2=="5X"&&won3=="BAR3"&&winner==0) winner=140000;
							if (won1=="BAR3"&&won2=="5X"&&won3=="7X"&&winner==0) winner=140000;
							if (won1=="BAR3"&&won2=="7X"&&won3=="5X"&&winner==0) winner=140000;
							if (won1=="5X"&&won2=="BAR1"&&won3=="BAR2"&&winner==0) winner=1500;
							if (won1=="5X"&&won2=="BAR1"&&won3=="BAR3"&&winner==0) winner=1500;
							if (won1=="5X"&&won2=="BAR2"&&won3=="BAR1"&&winner==0) winner=1500;
							if (won1=="5X"&&won2=="BAR2"&&won3=="BAR3"&&winner==0) winner=1500;
							if (won1=="5X"&&won2=="BAR3"&&won3=="BAR1"&&winner==0) winner=1500;
							if (won1=="5X"&&won2=="BAR3"&&won3=="BAR2"&&winner==0) winner=1500;
							if (won1=="BAR1"&&won2=="5X"&&won3=="BAR2"&&winner==0) winner=1500;
							if (won1=="BAR1"&&won2=="5X"&&won3=="BAR3"&&winner==0) winner=1500;
							if (won1=="BAR2"&&won2=="5X"&&won3=="BAR1"&&winner==0) winner=1500;
							if (won1=="BAR2"&&won2=="5X"&&won3=="BAR3"&&winner==0) winner=1500;
							if (won1=="BAR3"&&won2=="5X"&&won3=="BAR1"&&winner==0) winner=1500;
							if (won1=="BAR3"&&won2=="5X"&&won3=="BAR2"&&winner==0) winner=1500;
							if (won1=="BAR1"&&won2=="BAR2"&&won3=="5X"&&winner==0) winner=1500;
							if (won1=="BAR1"&&won2=="BAR3"&&won3=="5X"&&winner==0) winner=1500;
							if (won1=="BAR2"&&won2=="BAR1"&&won3=="5X"&&winner==0) winner=1500;
							if (won1=="BAR2"&&won2=="BAR3"&&won3=="5X"&&winner==0) winner=1500;
							if (won1=="BAR3"&&won2=="BAR1"&&won3=="5X"&&winner==0) winner=1500;
							if (won1=="BAR3"&&won2=="BAR2"&&won3=="5X"&&winner==0) winner=1500;
							if (won1=="7X"&&won2=="BAR1"&&won3=="BAR2"&&winner==0) winner=2100;
							if (won1=="7X"&&won2=="BAR1"&&won3=="BAR3"&&winner==0) winner=2100;
							if (won1=="7X"&&won2=="BAR2"&&won3=="BAR1"&&winner==0) winner=2100;
							if (won1=="7X"&&won2=="BAR2"&&won3=="BAR3"&&winner==0) winner=2100;
							if (won1=="7X"&&won2=="BAR3"&&won3=="BAR1"&&winner==0) winner=2100;
							if (won1=="7X"&&won2=="BAR3"&&won3=="BAR2"&&winner==0) winner=2100;
							if (won1=="BAR1"&&won2=="7X"&&won3=="BAR2"&&winner==0) winner=2100;
							if (won1=="BAR1"&&won2=="7X"&&won3=="BAR3"&&winner==0) winner=2100;
							if (won1=="BAR2"&&won2=="7X"&&won3=="BAR1"&&winner==0) winner=2100;
							if (won1=="BAR2"&&won2=="7X"&&won3=="BAR3"&&winner==0) winner=2100;
							if (won1=="BAR3"&&won2=="7X"&&won3=="BAR1"&&winner==0) winner=2100;
							if (won1=="BAR3"&&won2=="7X"&&won3=="BAR2"&&winner==0) winner=2100;
							if (won1=="BAR1"&&won2=="BAR2"&&won3=="7X"&&winner==0) winner=2100;
							if (won1=="BAR1"&&won2=="BAR3"&&won3=="7X"&&winner==0) winner=2100;
							if (won1=="BAR2"&&won2=="BAR1"&&won3=="7X"&&winner==0) winner=2100;
							if (won1=="BAR2"&&won2=="BAR3"&&won3=="7X"&&winner==0) winner=2100;
							if (won1=="BAR3"&&won2=="BAR1"&&won3=="7X"&&winner==0) winner=2100;
							if (won1=="BAR3"&&won2=="BAR2"&&won3=="7X"&&winner==0) winner=2100;
							// From here each match overwrites winner. For CHERRY, 7X, 7X: 100,
							// then 1400 twice, then 14700, which becomes 29400 at a bet of 200.
							if (won1=="CHERRY") winner=100;
							if (won2=="CHERRY") winner=100;
							if (won3=="CHERRY") winner=100;
							if (won1=="CHERRY"&&won2=="CHERRY") winner=200;
							if (won1=="CHERRY"&&won3=="CHERRY") winner=200;
							if (won2=="CHERRY"&&won3=="CHERRY") winner=200;
							if (won3=="CHERRY"&&won1=="7X") winner=1400;
							if (won3=="CHERRY"&&won2=="7X") winner=1400;
							if (won2=="CHERRY"&&won1=="7X") winner=1400;
							if (won2=="CHERRY"&&won3=="7X") winner=1400;
							if (won1=="CHERRY"&&won2=="7X") winner=1400;
							if (won1=="CHERRY"&&won3=="7X") winner=1400;
							if (won3=="CHERRY"&&won1=="5X") winner=1000;
							if (won3=="CHERRY"&&won2=="5X") winner=1000;
							if (won2=="CHERRY"&&won1=="5X") winner=1000;
							if (won2=="CHERRY"&&won3=="5X") winner=1000;
							if (won1=="CHERRY"&&won2=="5X") winner=1000;
							if (won1=="CHERRY"&&won3=="5X") winner=1000;
							// Three cherries pay 300, overwriting the 200 set by the pair rules
							// above.
							if (won1=="CHERRY"&&won2=="CHERRY"&&won3=="CHERRY") winner=300;
							if (won1=="CHERRY"&&won2=="CHERRY"&&won3=="5X") winner=1500;
							if (won1=="CHERRY"&&won3=="CHERRY"&&won2=="5X") winner=1500;
							if (won3=="CHERRY"&&won2=="CHERRY"&&won1=="5X") winner=1500;
							if (won1=="CHERRY"&&won2=="CHERRY"&&won3=="7X") winner=2100;
							if (won1=="CHERRY"&&won3=="CHERRY"&&won2=="7X") winner=2100;
							if (won3=="CHERRY"&&won2=="CHERRY"&&won1=="7X") winner=2100;
							if ((won1=="CHERRY")&&(won2=="5X")&&(won3=="5X")) winner=7500;
							if ((won2=="CHERRY")&&(won1=="5X")&&(won3=="5X")) winner=7500;
							if ((won3=="CHERRY")&&(won1=="5X")&&(won2=="5X")) winner=7500;
							if ((won1=="CHERRY")&&(won2=="7X")&&(won3=="7X")) winner=14700;
							if ((won2=="CHERRY")&&(won1=="7X")&&(won3=="7X")) winner=14700;
							if ((won3=="CHERRY")&&(won1=="7X")&&(won2=="7X")) winner=14700;
							if ((won1=="CHERRY")&&(won2=="5X")&&(won3=="7X")) winner=10500;
							if ((won1=="CHERRY")&&(won2=="7X")&&(won3=="5X")) winner=10500;
							if ((won2=="CHERRY")&&(won1=="5X")&&(won3=="7X")) winner=10500;
							if ((won2=="CHERRY")&&(won1=="7X")&&(won3=="5X")) winner=10500;
							if ((won3=="CHERRY")&&(won1=="5X")&&(won2=="7X")) winner=10500;
							if ((won3=="CHERRY")&&(won1=="7X")&&(won2=="5X")) winner=10500;
							// The three-symbol 5X, 7X and WHEEL combinations come last, so they
							// override any earlier cherry or BAR result.
							if ((won1=="7X")&&(won2=="7X")&&(won3=="7X")) winner=1000000;
							if ((won1=="5X")&&(won2=="5X")&&(won3=="5X")) winner=500000;
							if ((won1=="7X")&&(won2=="5X")&&(won3=="7X")) winner=300000;
							if ((won1=="5X")&&(won2=="7X")&&(won3=="7X")) winner=300000;
							if ((won1=="7X")&&(won2=="7X")&&(won3=="5X")) winner=300000;
							if ((won1=="5X")&&(won2=="7X")&&(won3=="5X")) winner=300000;
							if ((won1=="7X")&&(won2=="5X")&&(won3=="5X")) winner=300000;
							if ((won1=="5X")&&(won2=="5X")&&(won3=="7X")) winner=300000;
							if ((won1=="WHEEL")&&(won2=="WHEEL")&&(won3=="WHEEL")) winner=6000;
							if ((won1=="WHEEL")&&(won2=="WHEEL")&&(won3=="5X")) winner=30000;
							if ((won1=="WHEEL")&&(won2=="5X")&&(won3=="WHEEL")) winner=30000;
							if ((won1=="5X")&&(won2=="WHEEL")&&(won3=="WHEEL")) winner=30000;
							if ((won1=="WHEEL")&&(won2=="5X")&&(won3=="5X")) winner=150000;
							if ((won1=="5X")&&(won2=="WHEEL")&&(won3=="5X")) winner=150000;
							if ((won1=="5X")&&(won2=="5X")&&(won3=="WHEEL")) winner=150000;
							if ((won1=="WHEEL")&&(won2=="WHEEL")&&(won3=="7X")) winner=42000;
							if ((won1=="WHEEL")&&(won2=="7X")&&(won3=="WHEEL")) winner=42000;
							if ((won1=="7X")&&(won2=="WHEEL")&&(won3=="WHEEL")) winner=42000;
							if ((won1=="WHEEL")&&(won2=="7X")&&(won3=="7X")) winner=294000;
							if ((won1=="7X")&&(won2=="WHEEL")&&(won3=="7X")) winner=294000;
							if ((won1=="7X")&&(won2=="7X")&&(won3=="WHEEL")) winner=294000;
							if ((won1=="WHEEL")&&(won2=="5X")&&(won3=="7X")) winner=210000;
							if ((won1=="WHEEL")&&(won2=="7X")&&(won3=="5X")) winner=210000;
							if ((won1=="5X")&&(won2=="WHEEL")&&(won3=="7X")) winner=210000;
							if ((won1=="7X")&&(won2=="WHEEL")&&(won3=="5X")) winner=210000;
							if ((won1=="5X")&&(won2=="7X")&&(won3=="WHEEL")) winner=210000;
							if ((won1=="7X")&&(won2=="5X")&&(won3=="WHEEL")) winner=210000;
									
							// bet is 100, 200 or 300, so the multiplier is 1, 2 or 3.
							winner = winner*(bet/100);
							if(winner>0)mSoundManager.playSound(SOUND_PAY);
							total_credit=total_credit+winner;
							total_win=total_win+winner;
							write_my_score();
							write_my_score(); 
							checkwondone=true;

				}
						// Awards the wheel for any three-reel mix of WHEEL and WHEELX that has at
						// least one WHEELX; three plain WHEEL pays 6000 above but gives no wheel.
						// Stops 5 and 7 show WHEELX, and stop 6 shows WHEEL.
						if(won1=="WHEELX"&&won2=="WHEELX"&&won3=="WHEELX"||
								won1=="WHEEL"&&won2=="WHEELX"&&won3=="WHEELX"||
								won1=="WHEELX"&&won2=="WHEEL"&&won3=="WHEELX"||
								won1=="WHEELX"&&won2=="WHEELX"&&won3=="WHEEL"||
								won1=="WHEELX"&&won2=="WHEEL"&&won3=="WHEEL"||
								won1=="WHEEL"&&won2=="WHEELX"&&won3=="WHEEL"||
								won1=="WHEEL"&&won2=="WHEEL"&&won3=="WHEELX"){
						got_wheel=true;
						wheel_hold=true;
				}        

			}
			/**
			 * Maps each stop from 1 to 15 to a symbol name. Stops 2, 4, 9, 11, 13 and 15 keep the
			 * two-space placeholder, which matches no rule in check_won.
			 */
			private void image_translate() {	
				won1="  ";
				won2="  ";
				won3="  ";
				if(random1==14)won1="CHERRY";
				if(random1==12)won1="7X";
				if(random1==10)won1="BAR3";
				if(random1==8)won1="BAR2";
				if(random1==7)won1="WHEELX";
				if(random1==6)won1="WHEEL";
				if(random1==5)won1="WHEELX";
				if(random1==3)won1="BAR1";
				if(random1==1)won1="5X";

				if(random2==14)won2="CHERRY";
				if(random2==12)won2="7X";
				if(random2==10)won2="BAR3";
				if(random2==8)won2="BAR2";
				if(random2==7)won2="WHEELX";
				if(random2==6)won2="WHEEL";
				if(random2==5)won2="WHEELX";
				if(random2==3)won2="BAR1";
				if(random2==1)won2="5X";

				if(random3==14)won3="CHERRY";
				if(random3==12)won3="7X";
				if(random3==10)won3="BAR3";
				if(random3==8)won3="BAR2";
				if(random3==7)won3="WHEELX";
				if(random3==6)won3="WHEEL";
				if(random3==5)won3="WHEELX";
				if(random3==3)won3="BAR1";
				if(random3==1)won3="5X";
				   
				
			}	
			
			/**
			 * Sets wheelpay from the angle in 18-degree slices around the wheel; 0 and 360 both
			 * pay 1000. The last matching range wins, and an angle outside all ranges keeps the
			 * previous value.
			 */
			private void Check_winning() {
				if((degree>=-9 &&degree<=8)|| (degree>=351 &&degree<=368))wheelpay=1000;
				if(degree>=333 &&degree<=350)wheelpay=500;
				if(degree>=315 &&degree<=332)wheelpay=200;
				if(degree>=297 &&degree<=314)wheelpay=20;
				if(degree>=279 &&degree<=296)wheelpay=100;
				if(degree>=261 &&degree<=278)wheelpay=50;
				if(degree>=243 &&degree<=260)wheelpay=20;
				if(degree>=225 &&degree<=242)wheelpay=200;
				if(degree>=207 &&degree<=224)wheelpay=20;
				if(degree>=189 &&degree<=206)wheelpay=50;
				if(degree>=171 &&degree<=188)wheelpay=100;
				if(degree>=153 &&degree<=170)wheelpay=20;
				if(degree>=135 &&degree<=152)wheelpay=200;
				if(degree>=117 &&degree<=134)wheelpay=20;
				if(degree>=99 &&degree<=116)wheelpay=100;
				if(degree>=81 &&degree<=98)wheelpay=50;
				if(degree>=63 &&degree<=80)wheelpay=20;
				if(degree>=45 &&degree<=62)wheelpay=200;
				if(degree>=27 &&degree<=44)wheelpay=20;
				if(degree>=9 &&degree<=26)wheelpay=500;
			}
			// Counts frames and updates fps every 5 seconds.
			    public void GetFPS() {

			        if (showFPS) {
			            long thisTime = System.currentTimeMillis();
			            if (thisTime - mLastTime < 5000) {
			                mFrames++;
			            } else {
			                mFrames++;
			                // Integer division of whole seconds: 300 frames over 5200 ms gives 300
			                // / 5 = 60.
			                fps = (mFrames / ((thisTime - mLastTime)/1000));
			                mFrames = 0;
			                mLastTime = thisTime;
			            }
			        }
			    }
		    /**
		     * Adds one 100 ms tick per call at most, when more than 100 ms have passed, and wraps
		     * after 90000; the reel stop times are counted in these ticks.
		     */
		    public void Get_100mSecond()
		    {
		    	long now = System.currentTimeMillis();
		    	if((now - currentTime100) > 100){ 		       	 
		    		time_100mSec++;
		    		
		    		if(time_100mSec> 90000)		time_100mSec=0;
		    		currentTime100 = now;
		    	 }
		    }
		    /**
		     * draw calls this copy, which has its own timestamp, to advance the 30 ms counters
		     * shared through the activity fields.
		     */
		    public void Get_mSecond()
		    {
		    	long now = System.currentTimeMillis();
		    	if((now - currentTime) > 30){ 		       	 
		    		time_30mSec++;
		    		wheeltime_30mSec++;
		    		spin_delay30mSec++;
		    		    		
		    		if(time_30mSec> 90000)		time_30mSec=0;
		    		if(wheeltime_30mSec> 90000)	wheeltime_30mSec=0;
		    		if(spin_delay30mSec> 90000)	spin_delay30mSec=0;
		    		currentTime = now;
		    	 }
		    }
	        
			
		}
	}
}
