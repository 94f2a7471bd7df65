package cn.xm.weidongjian.popuphelper;

public final class R {
   private R() {
   }

   public static final class anim {
      public static int drop_down_from_top = 2130772002;
      public static int drop_down_to_bottom = 2130772003;
      public static int grow_fade_in_from_bottom = 2130772006;
      public static int hide_to_top = 2130772007;
      public static int popup_form_bottom = 2130772016;
      public static int shrink_fade_out_from_bottom = 2130772019;

      private anim() {
      }
   }

   public static final class string {
      public static int app_name = 2131886122;

      private string() {
      }
   }

   public static final class style {
      public static int AnimationFromButtom = 2131951625;
      public static int AnimationFromTop = 2131951626;
      public static int AnimationUpPopup = 2131951627;

      private style() {
      }
   }
}
