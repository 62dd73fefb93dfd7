/*
 * Writes login settings through a Connection passed to invoke: the variant picks one UPDATE
 * against either table_loginInfo or table_nas_login_info, the four string fields are bound in
 * order to its placeholders, and the statement is stepped once and then closed. Each bind runs
 * inside a try whose catch closes the statement and rethrows the same Throwable, so a failure
 * leaves no open statement behind. On success invoke returns UnitValue.INSTANCE.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class LoginInfoUpdate implements Function1 {
   /**
    * Selects the statement: 0 to 3 each have their own case, and any other value, negative ones
    * included, falls to the default port update on table_nas_login_info.
    */
   public final int variant;
   /**
    * Goes to placeholder 1 in every variant; the other three fields follow in order, with null
    * bound through bindNull instead of bindText.
    */
   public final String firstValue;
   public final String secondValue;
   public final String thirdValue;
   public final String fourthValue;

   /**
    * Takes variant as the last argument, after the four strings, which keep the order in which
    * invoke binds them.
    */
   public LoginInfoUpdate(String firstValue, String secondValue, String thirdValue, String fourthValue, int variant) {
      this.variant = variant;
      this.firstValue = firstValue;
      this.secondValue = secondValue;
      this.thirdValue = thirdValue;
      this.fourthValue = fourthValue;
   }

   // Runs one UPDATE per variant; a null value is bound as SQL NULL.
   @Override
   public final Object invoke(Object value) {
      switch(this.variant) {
      case 0: {
         Connection connection = (Connection)value;
         // Rejects a null connection before any statement is compiled, so there is nothing to
         // close at that point.
         Intrinsics.checkNotNullParameter(connection, "_connection");
         // Placeholders are 1 portHttp, 2 portHttps, 3 hostId and 4 account, filled from the four
         // fields in that order.
         SqlStatement statement = connection.compileStatement("UPDATE table_loginInfo SET portHttp = ?, portHttps = ? WHERE (hostId = ? AND account = ?) ");
         String first = this.firstValue;
         try {
            if (first == null) {
               statement.bindNull(1);
            } else {
               statement.bindText(1, first);
            }
         } catch (Throwable error) {
            // Closing before rethrowing keeps the compiled statement from staying open when a bind
            // fails, and the original Throwable propagates unchanged.
            statement.close();
            throw error;
         }

         String second = this.secondValue;
         try {
            if (second == null) {
               statement.bindNull(2);
            } else {
               statement.bindText(2, second);
            }
         } catch (Throwable error) {
            statement.close();
            throw error;
         }

         String third = this.thirdValue;
         try {
            if (third == null) {
               statement.bindNull(3);
            } else {
               statement.bindText(3, third);
            }
         } catch (Throwable error) {
            statement.close();
            throw error;
         }

         String fourth = this.fourthValue;
         try {
            if (fourth == null) {
               statement.bindNull(4);
            } else {
               statement.bindText(4, fourth);
            }

            // The step shares a try with the last bind, so a failing execution is also closed and
            // rethrown.
            statement.step();
         } catch (Throwable error) {
            statement.close();
            throw error;
         }

         // Reached only after every bind and the step succeeded; each error path has already
         // closed the statement, so it is closed exactly once on any path.
         statement.close();
         break;
      }
      case 1: {
         Connection connection = (Connection)value;
         Intrinsics.checkNotNullParameter(connection, "_connection");
         // Five placeholders but four fields: wowUserName and wowPwd take the first two fields,
         // wowDevices is fixed, and the third and fourth fields go to hostId and account.
         SqlStatement statement = connection.compileStatement("UPDATE table_loginInfo SET wowUserName = ?, wowPwd = ?, wowDevices = ? WHERE (hostId = ? AND account = ?) ");
         String first = this.firstValue;
         try {
            if (first == null) {
               statement.bindNull(1);
            } else {
               statement.bindText(1, first);
            }
         } catch (Throwable error) {
            statement.close();
            throw error;
         }

         String second = this.secondValue;
         try {
            if (second == null) {
               statement.bindNull(2);
            } else {
               statement.bindText(2, second);
            }

            // wowDevices is always bound to the empty string, which moves the third field to
            // placeholder 4; for example ("u", "p", "h", "a") binds u, p, empty, h, a.
            statement.bindText(3, "");
         } catch (Throwable error) {
            statement.close();
            throw error;
         }

         String third = this.thirdValue;
         try {
            if (third == null) {
               statement.bindNull(4);
            } else {
               statement.bindText(4, third);
            }
         } catch (Throwable error) {
            statement.close();
            throw error;
         }

         String fourth = this.fourthValue;
         try {
            if (fourth == null) {
               statement.bindNull(5);
            } else {
               statement.bindText(5, fourth);
            }

            statement.step();
         } catch (Throwable error) {
            statement.close();
            throw error;
         }

         statement.close();
         break;
      }
      case 2: {
         Connection connection = (Connection)value;
         Intrinsics.checkNotNullParameter(connection, "_connection");
         // Same binding layout as variant 1, including the fixed empty wowDevices, but applied to
         // table_nas_login_info.
         SqlStatement statement = connection.compileStatement("UPDATE table_nas_login_info SET wowUserName = ?, wowPwd = ?, wowDevices = ? WHERE (hostId = ? AND account = ?) ");
         String first = this.firstValue;
         try {
            if (first == null) {
               statement.bindNull(1);
            } else {
               statement.bindText(1, first);
            }
         } catch (Throwable error) {
            statement.close();
            throw error;
         }

         String second = this.secondValue;
         try {
            if (second == null) {
               statement.bindNull(2);
            } else {
               statement.bindText(2, second);
            }

            statement.bindText(3, "");
         } catch (Throwable error) {
            statement.close();
            throw error;
         }

         String third = this.thirdValue;
         try {
            if (third == null) {
               statement.bindNull(4);
            } else {
               statement.bindText(4, third);
            }
         } catch (Throwable error) {
            statement.close();
            throw error;
         }

         String fourth = this.fourthValue;
         try {
            if (fourth == null) {
               statement.bindNull(5);
            } else {
               statement.bindText(5, fourth);
            }

            statement.step();
         } catch (Throwable error) {
            statement.close();
            throw error;
         }

         statement.close();
         break;
      }
      case 3: {
         Connection connection = (Connection)value;
         Intrinsics.checkNotNullParameter(connection, "_connection");
         // Sets ipv6Local and ipv6Global on table_nas_login_info; the four fields map one to one
         // onto placeholders 1 to 4.
         SqlStatement statement = connection.compileStatement("UPDATE table_nas_login_info SET ipv6Local = ?, ipv6Global = ? WHERE (hostId = ? AND account = ?) ");
         String first = this.firstValue;
         try {
            if (first == null) {
               statement.bindNull(1);
            } else {
               statement.bindText(1, first);
            }
         } catch (Throwable error) {
            statement.close();
            throw error;
         }

         String second = this.secondValue;
         try {
            if (second == null) {
               statement.bindNull(2);
            } else {
               statement.bindText(2, second);
            }
         } catch (Throwable error) {
            statement.close();
            throw error;
         }

         String third = this.thirdValue;
         try {
            if (third == null) {
               statement.bindNull(3);
            } else {
               statement.bindText(3, third);
            }
         } catch (Throwable error) {
            statement.close();
            throw error;
         }

         String fourth = this.fourthValue;
         try {
            if (fourth == null) {
               statement.bindNull(4);
            } else {
               statement.bindText(4, fourth);
            }

            statement.step();
         } catch (Throwable error) {
            statement.close();
            throw error;
         }

         statement.close();
         break;
      }
      default: {
         Connection connection = (Connection)value;
         Intrinsics.checkNotNullParameter(connection, "_connection");
         // Any variant other than 0 to 3 lands here and updates portHttp and portHttps on
         // table_nas_login_info, the same columns variant 0 sets on table_loginInfo.
         SqlStatement statement = connection.compileStatement("UPDATE table_nas_login_info SET portHttp = ?, portHttps = ? WHERE (hostId = ? AND account = ?) ");
         String first = this.firstValue;
         try {
            if (first == null) {
               statement.bindNull(1);
            } else {
               statement.bindText(1, first);
            }
         } catch (Throwable error) {
            statement.close();
            throw error;
         }

         String second = this.secondValue;
         try {
            if (second == null) {
               statement.bindNull(2);
            } else {
               statement.bindText(2, second);
            }
         } catch (Throwable error) {
            statement.close();
            throw error;
         }

         String third = this.thirdValue;
         try {
            if (third == null) {
               statement.bindNull(3);
            } else {
               statement.bindText(3, third);
            }
         } catch (Throwable error) {
            statement.close();
            throw error;
         }

         String fourth = this.fourthValue;
         try {
            if (fourth == null) {
               statement.bindNull(4);
            } else {
               statement.bindText(4, fourth);
            }

            statement.step();
         } catch (Throwable error) {
            statement.close();
            throw error;
         }

         statement.close();
         break;
      }
      }

      // Every case breaks to here, so each successful variant yields the same unit result.
      return UnitValue.INSTANCE;
   }
}
