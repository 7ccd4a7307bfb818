/*
 * An ArrayList with first and last deque-style operations. The no-argument constructor, used by
 * AppConfig.iconDeque, seeds four drawable ids, while the capacity constructor starts empty.
 */
package app.push;

import com.quanedor.wintersnow.R;

import java.util.ArrayList;

public class IconDeque extends ArrayList {
   // 1: deque operations go through index access, 0: ArrayList's own implementations are used
   public final int mode;

   public IconDeque(int capacity) {
      super(capacity);
      this.mode = 1;
   }

   /**
    * Insertion order sets the deque order: getFirst returns the tim2 id and getLast returns the
    * star id.
    */
   public IconDeque() {
      this.mode = 0;
      this.add(R.drawable.tim2);
      this.add(R.drawable.snow);
      this.add(R.drawable.star_rorate);
      this.add(R.drawable.star);
   }

   public final void addFirst(Object element) {
      switch(this.mode) {
      case 1:
         this.add(0, element);
         break;
      default:
         super.add(0, element);
      }

   }

   public final void addLast(Object element) {
      switch(this.mode) {
      case 1:
         this.add(this.size(), element);
         break;
      default:
         super.add(element);
      }

   }

   public final Object getFirst() {
      switch(this.mode) {
      case 1:
         return this.get(0);
      default:
         return super.get(0);
      }
   }

   public final Object getLast() {
      switch(this.mode) {
      case 1:
         // On an empty list, getLast and removeLast throw IndexOutOfBoundsException for index -1,
         // and the First variants throw for index 0.
         return this.get(this.size() - 1);
      default:
         return super.get(this.size() - 1);
      }
   }

   public final Object removeFirst() {
      switch(this.mode) {
      case 1:
         return this.remove(0);
      default:
         return super.remove(0);
      }
   }

   public final Object removeLast() {
      switch(this.mode) {
      case 1:
         return this.remove(this.size() - 1);
      default:
         return super.remove(this.size() - 1);
      }
   }
}
