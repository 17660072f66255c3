package peltevo.game.megaslotmachine_pro_trial;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int demo=0x7f020000;
        public static final int evaluation=0x7f020001;
        public static final int frame_off=0x7f020002;
        public static final int game_skin=0x7f020003;
        public static final int icon=0x7f020004;
        public static final int reel=0x7f020005;
        public static final int volume_button=0x7f020006;
        public static final int wheel1=0x7f020007;
        public static final int wheel_frame5=0x7f020008;
        public static final int wheelbutton=0x7f020009;
    }
    public static final class id {
        public static final int AgreeText=0x7f070001;
        public static final int I_Dont_Agree=0x7f070003;
        public static final int LinearLayout01=0x7f070004;
        public static final int ScrollView01=0x7f070000;
        public static final int i_agree_button=0x7f070002;
    }
    public static final class layout {
        public static final int angreement=0x7f030000;
        public static final int main=0x7f030001;
    }
    public static final class raw {
        public static final int bet=0x7f050000;
        public static final int gotwheel=0x7f050001;
        public static final int hit1=0x7f050002;
        public static final int music=0x7f050003;
        public static final int music1=0x7f050004;
        public static final int song1=0x7f050005;
        public static final int spin=0x7f050006;
        public static final int ticks=0x7f050007;
        public static final int win=0x7f050008;
    }
    public static final class string {
        public static final int app_name=0x7f060000;
    }
    public static final class xml {
        public static final int control_button_dp=0x7f040000;
        public static final int control_button_xp=0x7f040001;
        public static final int seek_color=0x7f040002;
    }
}
