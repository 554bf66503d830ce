/*
 * Value type that wraps a non-null encoding name. equals, hashCode and toString all derive from
 * that name alone.
 */
package unnamed;

public final class Encoding {
   public final String name;

   public Encoding(String name) {
      // Rejecting null here lets equals and hashCode dereference name with no checks.
      if (name != null) {
         this.name = name;
      } else {
         throw new NullPointerException("name is null");
      }
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof Encoding)) {
         return false;
      } else {
         Encoding other = (Encoding)o;
         // Two instances are equal only when their names match exactly, case included.
         return this.name.equals(other.name);
      }
   }

   public static Encoding of(String name) {
      return new Encoding(name);
   }

   public final String getName() {
      return this.name;
   }

   @Override
   public final int hashCode() {
      // The hash depends only on name, so it stays consistent with equals.
      return this.name.hashCode() ^ 1000003;
   }

   @Override
   public final String toString() {
      String value = this.name;
      StringBuilder builder = new StringBuilder();
      builder.append("Encoding");
      builder.append("{name=\"");
      builder.append(value);
      builder.append("\"}");
      // For example, the name "gzip" renders as Encoding{name="gzip"}.
      return builder.toString();
   }
}
