package app.cylenor.cylenor_app;

public final class R {
  private R() {}
  public static final class color {
    private color() {}
    public static int colorAccent=0x7f05002f;
    public static int colorPrimary=0x7f050030;
    public static int colorPrimaryDark=0x7f050031;
    public static int ic_launcher_background=0x7f05003c;
    public static int mp_brand=0x7f050049;
    public static int mp_brand_strong=0x7f05004a;
    public static int mp_shortcut_bg=0x7f05004b;
    public static int mp_shortcut_fg=0x7f05004c;
    public static int mp_splash_background=0x7f05004d;
    public static int mp_widget_bg=0x7f05004e;
    public static int mp_widget_brand=0x7f05004f;
    public static int mp_widget_ink=0x7f050050;
    public static int mp_widget_ink2=0x7f050051;
    public static int mp_widget_ink3=0x7f050052;
    public static int mp_widget_line=0x7f050053;
    public static int mp_window_background=0x7f050054;
  }
  public static final class drawable {
    private drawable() {}
    public static int ic_sc_checkin=0x7f07005f;
    public static int ic_sc_checkin_fg=0x7f070060;
    public static int ic_sc_plan=0x7f070061;
    public static int ic_sc_plan_fg=0x7f070062;
    public static int ic_sc_ruhe=0x7f070063;
    public static int ic_sc_ruhe_fg=0x7f070064;
    public static int ic_stat_cylenor=0x7f070065;
    public static int splash=0x7f070075;
    public static int splash_icon=0x7f070076;
    public static int widget_bg=0x7f07007a;
  }
  public static final class id {
    private id() {}
    public static int w_datum=0x7f0800c7;
    public static int w_root=0x7f0800c8;
    public static int w_titel=0x7f0800c9;
    public static int w_zeile1=0x7f0800ca;
    public static int w_zeile2=0x7f0800cb;
    public static int w_zeile3=0x7f0800cc;
  }
  public static final class layout {
    private layout() {}
    public static int activity_main=0x7f0b001c;
    public static int widget_heute=0x7f0b002f;
  }
  public static final class mipmap {
    private mipmap() {}
    public static int ic_launcher=0x7f0c0000;
    public static int ic_launcher_foreground=0x7f0c0001;
    public static int ic_launcher_monochrome=0x7f0c0002;
    public static int ic_launcher_round=0x7f0c0003;
  }
  public static final class string {
    private string() {}
    public static int app_name=0x7f0d001c;
    public static int custom_url_scheme=0x7f0d0026;
    public static int health_connect_privacy_policy_url=0x7f0d002a;
    public static int package_name=0x7f0d002c;
    public static int sc_checkin_kurz=0x7f0d002d;
    public static int sc_checkin_lang=0x7f0d002e;
    public static int sc_plan_kurz=0x7f0d002f;
    public static int sc_plan_lang=0x7f0d0030;
    public static int sc_ruhe_kurz=0x7f0d0031;
    public static int sc_ruhe_lang=0x7f0d0032;
    public static int title_activity_main=0x7f0d0035;
    public static int widget_beschreibung=0x7f0d0036;
    public static int widget_leer=0x7f0d0037;
    public static int widget_name=0x7f0d0038;
    public static int widget_titel=0x7f0d0039;
  }
  public static final class style {
    private style() {}
    public static int AppTheme=0x7f0e0005;
    public static int AppTheme_NoActionBar=0x7f0e0006;
    public static int AppTheme_NoActionBarLaunch=0x7f0e0007;
  }
  public static final class xml {
    private xml() {}
    public static int config=0x7f100000;
    public static int data_extraction_rules=0x7f100001;
    public static int file_paths=0x7f100002;
    public static int shortcuts=0x7f100005;
    public static int widget_heute_info=0x7f100006;
  }
}
