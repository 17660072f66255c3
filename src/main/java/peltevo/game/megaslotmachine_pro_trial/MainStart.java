/*
 * Shows a license agreement and, once it is accepted, a full-screen intro picture whose
 * bottom-right corner starts the game activity. onCreate loads two sounds into a SoundManager,
 * builds the intro view, puts up the agreement screen, then reads the stored decision from a
 * private file and swaps in the intro view if it was "true". The agree button writes "true" and
 * shows the view; the disagree button writes "false" and ends the process. The inner view draws a
 * magenta circle that follows a touch drag and plays sounds through the activity's SoundManager,
 * which onDestroy releases.
 */
package peltevo.game.megaslotmachine_pro_trial;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

public class MainStart extends Activity implements OnClickListener {

	/**
	 * False until read_IAgree parses "true" from the file or the agree button is pressed; it
	 * decides whether the intro view replaces the agreement screen.
	 */
	public boolean IAgree = false;
	/**
	 * Created once in onCreate and shown both by onCreate and by the agree button, so the same
	 * view instance and its one-time sound flag are kept.
	 */
	MyView myView = null;

	private SoundManager mSoundManager;
	/**
	 * These are keys into SoundManager's map, not resource IDs; addSound and playSound must use
	 * the same key for a sound.
	 */
	public static final int SOUND_TICK = 10;
	public static final int SOUND_GOTWHEEL = 11;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);		
		
		// Sounds are registered before the view exists because the view plays SOUND_GOTWHEEL on
		// its first draw.
		mSoundManager = new SoundManager();
		mSoundManager.initSounds(getBaseContext());
		mSoundManager.addSound(SOUND_TICK, R.raw.ticks);
		mSoundManager.addSound(SOUND_GOTWHEEL, R.raw.gotwheel);
		
		myView = new MyView(MainStart.this);			
		// check_agreement runs while IAgree is still false, so the agreement layout is always set
		// first; read_IAgree may then set IAgree, and the next step replaces that layout with the
		// intro view.
		check_agreement();
		read_IAgree();		
		
		if(IAgree)	{
			setContentView(myView);
		}
	}	

	@Override
	protected void onDestroy() {
		// Frees the pool and its loaded samples, so sounds played through it after this point no
		// longer work.
		mSoundManager.release();
		super.onDestroy();
	}

	private void check_agreement() {
		if (IAgree == false) {
			setContentView(R.layout.angreement);
			display_agreement();
			// These set the activity, whose onClick is empty, as listener; a view keeps one click
			// listener, so the anonymous listeners set below replace them.
			findViewById(R.id.i_agree_button).setOnClickListener(this);
			findViewById(R.id.I_Dont_Agree).setOnClickListener(this);

			Button agreeButton = findViewById(R.id.i_agree_button);
			agreeButton.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					// Records acceptance in memory and in the file, then shows the intro view in
					// place of the agreement without restarting the activity.
					IAgree = true;
					write_IAgree();
					setContentView(myView);
				}
			});

			Button disagreeButton = findViewById(R.id.I_Dont_Agree);
			disagreeButton.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					IAgree = false;
					write_IAgree(); 
					// Ends the whole process right after saving the refusal, not just this
					// activity.
					System.exit(0);
				}
			});
		}
	}

	public void write_IAgree() {
		// An IOException is swallowed; the in-memory IAgree still applies for this run, and the
		// next launch reads whatever the file then holds.
		try {
			// Without MODE_APPEND the file is replaced, so it holds only the latest decision,
			// "true" or "false".
			FileOutputStream fOut = openFileOutput("i_agree.txt",MODE_WORLD_READABLE);
			OutputStreamWriter osw = new OutputStreamWriter(fOut); 
			// Write the string to the file
			osw.write(Boolean.toString(IAgree));
			osw.flush();
			osw.close();
		}
		/* There was a problem recording the user decision */
		catch (IOException ioe) {
		}
	}	

	public void read_IAgree() {
		try {
			// On first launch the file is missing, which raises FileNotFoundException, an
			// IOException, so IAgree stays false.
			FileInputStream fIn = openFileInput("i_agree.txt");
			InputStreamReader isr = new InputStreamReader ( fIn ) ;
			/* Prepare a char-Array that will hold the chars we read back in. */
			char[] inputBuffer = new char[20];
			// Fill the Buffer with data from the file
			isr.read(inputBuffer);
			// Transform the chars to a String
			String readString = new String(inputBuffer);
			// Parse the stored decision
			IAgree = Boolean.parseBoolean(readString.trim()); 
			isr.close();
		}
		/* There was a problem reading back the user decision. */
		catch (IOException ioe) {
		}
	}


	public void display_agreement() {
		// AgreeText lives in the agreement layout, so this runs only after
		// setContentView(R.layout.angreement).
		TextView agreeText = findViewById(R.id.AgreeText);
		// The text holds no format specifiers and no arguments are passed, so String.format
		// returns it unchanged.
		agreeText.setText(String.format("END USER LICENSE AGREEMENT FOR EXAMPLESOFT SOFTWARE " + "\n" + "\n"
				+ "IMPORTANT: PLEASE READ THE TERMS AND CONDITIONS OF THIS LICENSE AGREEMENT CAREFULLY BEFORE CONTINUING WITH THIS PROGRAM."+"\n" + "\n" +
				"EXAMPLESOFT End-User License Agreement (EULA) is a legal agreement between you as an individual and EXAMPLESOFT  for the EXAMPLESOFT software product(s) identified above which may include associated software components, media, printed materials, and online or electronic documentation (SOFTWARE PRODUCT). By using the SOFTWARE PRODUCT, you agree to be bound by the terms of this EULA. This license agreement represents the entire agreement concerning the program between you and EXAMPLESOFT, (referred to as licenser), and it supersedes any prior proposal, representation, agreement, negotiation, offer, counteroffer, acceptance, understanding, or any contrary terms between the parties. If you do not agree to the terms of this EULA, you are not authorized to download, operate, or otherwise use the SOFTWARE PRODUCT.The SOFTWARE PRODUCT is protected by copyright laws and international copyright treaties, as well as other intellectual property laws and treaties. As between you and EXAMPLESOFT, the SOFTWARE PRODUCT is the sole and exclusive property of EXAMPLESOFT. Your use of the SOFTWARE PRODUCT is solely controlled by this EULA which can not be changed except by a written agreement executed between you and EXAMPLESOFT. The SOFTWARE PRODUCT is licensed, not sold."+"\n" + "\n" +
				"1. GRANT OF LICENSE" + " " +
				"The SOFTWARE PRODUCT is licensed as follows: (a) Installation and Use. EXAMPLESOFT grants you the right to install and use copies of the SOFTWARE PRODUCT on your mobile phone only."+"\n" + "\n" +
				"2. DESCRIPTION OF OTHER RIGHTS AND LIMITATIONS" + " " +
				"(a) Maintenance of Copyright Notices" +
				"You must not remove or alter any copyright notices on any and all copies of the SOFTWARE PRODUCT. " +
				"(b) DistributionYou may not distribute the SOFTWARE PRODUCT to third parties." +
				"(c) Prohibition on Reverse Engineering, Decompilation, and Disassembly " +
				"You may not reverse engineer, decompile, or disassemble the SOFTWARE PRODUCT, except and only to the extent that such activity is expressly  permitted by applicable law. " +
				"(d) Rental " +
				"You may not rent, lease, or lend the SOFTWARE PRODUCT. " +
				"(e) Support Services " +
				"EXAMPLESOFT may in its sole discretion provide you with support services related to the SOFTWARE PRODUCT (Support Services). EXAMPLESOFT is not required to provide Support Services.  No failure to provide, or to continue to provide, Support Services will be a default of EXAMPLESOFT hereunder. Any supplemental software code provided to you as part of the Support Services shall be considered part of the SOFTWARE PRODUCT, as between you and SAMPLECO shall be and remain the sole property of EXAMPLESOFT, and shall be subject to the terms and conditions of this EULA. " +
				"(f) Compliance with Applicable LawsYou will fully comply with all applicable laws regarding use of the SOFTWARE PRODUCT."+"\n" + "\n" +
				"3. TERM; TERMINATION; MODIFICATION OF EULA" + " " +
				"The term of this EULA will commence upon download of the SOFTWARE PRODUCT and will continue for so long as you have in your possession or control any copies of the SOFTWARE PRODUCT.  Without prejudice to any other of its rights, EXAMPLESOFT may unilaterally terminate or modify this EULA at any time and for any reason or for no reason, with no notice to you.  For example, but not in limitation, EXAMPLESOFT may elect to terminate this EULA and your rights in connection with the SOFTWARE PRODUCT, if EXAMPLESOFT, in its sole determination, stops supporting or maintaining the SOFTWARE PRODUCT, ceases to provide updates, no longer offers the SOFTWARE PRODUCT for license, or believes you have failed to comply with the terms and conditions of this EULA. In the event of termination arising from your failure to comply with the terms of the EULA, you must promptly destroy all copies of the SOFTWARE PRODUCT in your possession.  If modification of the EULA by SAMPLECO materially affects your rights in connection with the SOFTWARE PRODUCT, which determination will be made by EXAMPLESOFT in its sole determination, EXAMPLESOFT will notify you by sending an email message to your last email address known to EXAMPLESOFT."
				+"EXAMPLESOFT will have no liability if you do not receive EXAMPLESOFT\u2019s notification." +"\n" + "\n" +
				"4. COPYRIGHT" + " " +
				"As between you and EXAMPLESOFT, all title, including but not limited to copyrights, in and to the SOFTWARE PRODUCT and any copies thereof are owned by EXAMPLESOFT. As between you and EXAMPLESOFT, all title and intellectual property rights in and to the content which may be accessed through use of the SOFTWARE PRODUCT is the property of EXAMPLESOFT and may be protected by applicable copyright or other intellectual property laws and treaties. This EULA grants you no rights to use such content except as expressly and unambiguously set forth herein. All rights not expressly granted are reserved by EXAMPLESOFT."+"\n" + "\n" +
				"5. NO WARRANTIES" + " " +
				"EXAMPLESOFT expressly disclaims any warranty for the SOFTWARE PRODUCT. The SOFTWARE PRODUCT is provided \u201cAs Is\u201d and \u201cWhere Is\u201d without any express or implied warranty of any kind, including but not limited to any warranties of merchantability, fitness for a particular purpose, non infringement, or continuous operation. The entire risk associated with operation of the SOFTWARE PRODUCT is assumed by you.  EXAMPLESOFT does not warrant or assume responsibility for the accuracy or completeness of any information, text, graphics, links or other items contained within the SOFTWARE PRODUCT. EXAMPLESOFT makes no warranties respecting any harm that may be caused by the transmission of a computer virus, worm, time bomb, logic bomb, or other such computer program. EXAMPLESOFT further expressly disclaims any warranty or representation to any third party who may operate or otherwise utilize the SOFTWARE PRODUCT. "+"\n" + "\n" +
				"6. LIMITATION OF LIABILITY" + " " +
				"In no event shall EXAMPLESOFT be liable for any damages (including, without limitation, direct, special, incidental, consequential, or punitive damages, lost profits, business interruption, or lost information) rising out of your use of, or inability to use, the SOFTWARE PRODUCT, or the use or inability to use the Software Product by any third party that may have access to the Software Product by or through you, even if EXAMPLESOFT has been advised of the possibility of such damages, and without regard to whether such damages, or claims of damages arise based in contract, tort or otherwise. EXAMPLESOFT shall have no liability with respect to the content of the SOFTWARE PRODUCT or any part thereof, including but not limited to, errors or omissions contained therein, libel, infringements of rights of publicity, privacy, trademark rights, business interruption, personal injury, loss of privacy, moral rights or the disclosure of confidential information."+"\n" + "\n" +
				"\n" +"ExampleSoft"));
	}

	/**
	 * Full-screen intro view: each draw paints the demo picture, plus a circle while a finger is
	 * down; a press in the bottom-right third starts the game activity.
	 */
	public class MyView extends View {
		private Paint mTextPaint = new Paint();
		/**
		 * Last touch point cut to int; used for the start-button test.
		 */
		private int xpos = 0;
		private int ypos = 0;
		/**
		 * Circle centre, set on ACTION_DOWN; radius is the drag distance from it.
		 */
		private float initX;
		private float initY;
		private float radius;
		private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		/**
		 * True between ACTION_DOWN and ACTION_UP; onDraw paints the circle only then.
		 */
		private boolean drawing = false;
		/**
		 * Copied from getWidth and getHeight on each draw, so they stay 0 until the first draw.
		 */
		private int width = 0;
		private int height = 0;
		private Drawable demoframe;
		/**
		 * Set once the intro sound has played, so it plays on the first draw of this view only.
		 */
		private boolean sound = false;


		protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
			// Takes the size of each spec whatever its mode, so the view claims all the space
			// offered; an AT_MOST 480 spec gives 480.
			setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
		}

		public MyView(Context context, AttributeSet attrs, int defStyle) {
			super(context, attrs, defStyle);
			init();
		}

		public MyView(Context context, AttributeSet attrs) {
			super(context, attrs);
			init();
		}	

		public MyView(Context context) {
			super(context);
			init();
		}

		/**
		 * Shared by all constructors: a 3-pixel magenta outline paint, so the circle is a ring,
		 * not a disc.
		 */
		private void init() {
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeWidth(3);
			paint.setColor(Color.MAGENTA);

		}

		protected void onDraw(Canvas canvas) {
			// The picture is drawn first so the circle lands on top of it.
			demo_wheel(canvas);
			if (drawing) {
				canvas.drawCircle(initX, initY, radius, paint);
			}
		}

		public void demo_wheel(Canvas canvas) {
			width = getWidth();
			height = getHeight();
			mTextPaint.setColor(Color.YELLOW);
			// Integer division: a height of 800 gives a text size of 50.
			mTextPaint.setTextSize(height / 16); //set size of text
			Resources res = getResources();	
			// Loaded once and cached, so later draws reuse the same drawable.
			if (demoframe == null) {
				demoframe = res.getDrawable(R.drawable.demo);
			}
			// Bounds are reset to the full view each draw, so the picture fills the view after a
			// size change.
			demoframe.setBounds(0,0,width,height);
			demoframe.draw(canvas);
	
			// play the intro sound only once
			if(sound == false) {
				mSoundManager.playSound(SOUND_GOTWHEEL);
				sound = true;
			}
		}

		public boolean onTouchEvent(MotionEvent event) {
			int action = event.getAction();
			//You can handle up and down events here.
			//Look at MotionEvent for more information.
			if( action == MotionEvent.ACTION_MOVE) {

				float x = event.getX();
				float y = event.getY();

				xpos = (int) x;
				ypos = (int) y;
				// Distance from the press point: down at (100,100) and a move to (103,104) gives
				// sqrt(9 + 16) = 5.
				radius = (float) Math.sqrt(Math.pow(x - initX, 2) + Math.pow(y - initY, 2));
			} else if( action == MotionEvent.ACTION_DOWN) {
				initX = event.getX();
				initY = event.getY();
				xpos = (int)event.getX();
				ypos = (int)event.getY();
				// Starts at 1 so a small ring shows before any move.
				radius = 1;
				drawing = true;

				//check to see if the touch is inside the start button rect
				//Start new activity
				if(xpos > (width-(width/3)) && ypos > (height-(height/3)) ){
					// Reached when the press lies in the bottom-right third both ways: for
					// 480x800, x > 320 and y > 534 (800 - 266). Before the first draw width and
					// height are 0, so any press with positive coordinates qualifies.
					mSoundManager.playSound(SOUND_TICK);
					Intent intent = new Intent(MainStart.this, MyGameView.class);  
					// Starts MyGameView on top of this activity, which stays in the back stack;
					// each qualifying press calls startActivity again.
					startActivity(intent);
				}


			} else if( action == MotionEvent.ACTION_UP ) {
				// Lifting the finger hides the circle on the next draw.
				drawing = false;
			}

			// Every event handled here asks for a redraw, so the circle follows the finger.
			invalidate();
			// Returning true for ACTION_DOWN is what makes the framework deliver the later MOVE
			// and UP events of the gesture.
			return true;
		}	
	}

	@Override
	public void onClick(View v) {
	}

}
