/*
 * Packs many unrelated deferred computations into one Kotlin Function0. The constructor stores an
 * integer tag and an untyped payload, and invoke switches on the tag, casts the payload to the
 * type that branch expects and runs that branch's work. Branches build view bindings by inflating
 * layouts and looking up each required child, create DAOs, view models and serializer descriptors,
 * assemble peer-connection settings, or perform side effects such as cancelling a call or
 * finishing an activity, returning UnitValue.INSTANCE when there is no result. Tag and payload
 * must agree: a payload of the wrong type fails with ClassCastException at the cast, and any tag
 * outside 0 to 28 falls to the default branch. Nothing is cached between calls, so each invoke
 * repeats the branch's work from scratch.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.backup.media.picker.MediaFolderManagerActivity;
import com.velveza.aidata.plus.backup.picker.RemotePathPickerActivity;
import com.velveza.aidata.plus.offline.information.LocalFileInformationActivity;
import com.velveza.aidata.plus.search.database.RecordDatabase_Impl;
import com.velveza.aidata.plus.settings.OpenSourceLicensesActivity;
import com.velveza.aidata.plus.settings.help.PrivacyActivity;
import com.velveza.aidata.plus.task.backup.media.MediaBackupFailedActivity;
import com.velveza.libraryasustordatachannel.data.ConnectionData;
import com.velveza.libraryasustordatachannel.data.TurnServerInfo;
import com.velveza.libraryasustorlogin.login.bean.P2PObject;
import com.velveza.libraryasustorlogin.login.database.LoginDatabase_Impl;
import com.velveza.libraryasustorlogin.ui.password.PasswordChangeActivity;
import com.velveza.libraryasustorlogin.ui.view.LoginView;
import com.velveza.libraryasustormonitor.nas.BaseNasStatusActivity;
import com.velveza.libraryasustormonitor.nas.NasRebootActivity;
import com.velveza.libraryasustormonitor.nas.NasRemoveVolumeActivity;
import com.velveza.libraryasustorpasscodelock.ui.LockedSettingActivity;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.CancellationException;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;

/**
 * Each instance is one closure whose only state is the two final fields, so an instance can be
 * invoked any number of times and each call re-reads whatever the payload exposes at that moment.
 */
public final class TaggedValueProvider implements Function0 {
   /**
    * Selects the branch of invoke; values 0 to 28 have dedicated cases, and every other value,
    * negatives included, runs the default branch.
    */
   public final int tag;
   /**
    * The single captured object; its required runtime type depends on tag, for example tag 7 needs
    * a LoginDatabase_Impl and tag 10 a MediaFolderManagerActivity.
    */
   public final Object payload;

   /**
    * Stores both values without any check, so a mismatched tag and payload pair is only detected
    * when invoke performs its cast.
    */
   public TaggedValueProvider(int tag, Object payload) {
      this.tag = tag;
      this.payload = payload;
   }

   /**
    * Runs the branch chosen by tag and returns its result boxed as Object. Branches that only
    * cause side effects return UnitValue.INSTANCE. Exceptions raised inside a branch, such as a
    * missing view, a failed check or a shutdown, propagate to the caller unchanged; only the ping
    * branch catches its own IOException.
    */
   @Override
   public final Object invoke() {
      switch (tag) {
         case 0: {
            int index;
            // Maps the state's enum ordinal to the same int, so ordinal 3 yields 3. Only ordinals
            // 0 to 4 are accepted; a state with any higher ordinal reaches the default case and
            // throws NoWhenBranchMatchedException, so a new state constant needs a new case here.
            switch (((MediaAlbumType) payload).getState().ordinal()) {
               case 0:
                  index = 0;
                  break;
               case 1:
                  index = 1;
                  break;
               case 2:
                  index = 2;
                  break;
               case 3:
                  index = 3;
                  break;
               case 4:
                  index = 4;
                  break;
               default:
                  throw new NoWhenBranchMatchedException();
            }

            // The int is autoboxed to Integer because invoke returns Object.
            return index;
         }
         case 1:
            // Returns the payload reference itself after a cast to the raw List type, so the
            // caller gets the same list object and its elements are not checked.
            return (List) payload;
         case 2: {
            ConnectionCallbacks2 connection = (ConnectionCallbacks2) payload;
            try {
               // Writes a ping through the connection's writer with the fixed arguments shown.
               connection.writer.ping(2, 0, false);
            } catch (IOException e) {
               FrameErrorCode errorCode = FrameErrorCode.PROTOCOL_ERROR;
               connection.close(errorCode, errorCode, e);
            }
            return UnitValue.INSTANCE;
         }
         case 3: {
            ConnectionParams params = (ConnectionParams) payload;
            // A missing cloud id becomes the empty string, so ConnectionData always receives a
            // non-null server id.
            String cloudId = params.account.getCloudId();
            String serverId = cloudId == null ? "" : cloudId;
            P2PObject p2pObject = params.p2pObject;
            String p2pSid;
            P2PObject.Infos infos;
            // Short-circuit chain: each getter runs only when the previous value was non-null, and
            // a null at any level (the object, its infos or the sid) selects the empty-string
            // fallback.
            if (p2pObject == null || (infos = p2pObject.getInfos()) == null || (p2pSid = infos.getP2p_sid()) == null) {
               p2pSid = "";
            }

            // Reads the platform's per-device ANDROID_ID value through the context's content
            // resolver; the check on the next line rejects a null result before it reaches
            // ConnectionData.
            String androidId = Settings.Secure.getString(params.context.getContentResolver(), "android_id");
            Intrinsics.checkNotNullExpressionValue(androidId, "getAndroidID(...)");
            P2PObject hashSource = params.p2pObject;
            String rawP2pSid;
            P2PObject.Infos hashInfos;
            // Unlike p2pSid above, this second read of the sid keeps null when any level is
            // missing, because it only feeds the hash input below.
            if (hashSource != null && (hashInfos = hashSource.getInfos()) != null) {
               rawP2pSid = hashInfos.getP2p_sid();
            } else {
               rawP2pSid = null;
            }

            // The hash input is the raw sid, an underscore and the client tag; Java string
            // concatenation renders a null sid as the four letters null. The String.hashCode int
            // is then written in decimal and can be negative. Example: sid ab and tag 1 give ab_1,
            // whose hash is ((97*31+98)*31+95)*31+49 = 2986899, so sessionHash is the string
            // 2986899.
            String sessionHash = String.valueOf((rawP2pSid + "_" + params.clientTag).hashCode());
            P2PObject signalingSource = params.p2pObject;
            String signalingUrl;
            P2PObject.VelvezaRtcInfos signalingInfos;
            // Uses the signaling URL from the RTC infos when the object, the infos and the URL are
            // all present, and otherwise the built-in default address.
            if (signalingSource == null || (signalingInfos = signalingSource.getVelvezaRtcInfos()) == null
                  || (signalingUrl = signalingInfos.getSignalingUrl()) == null) {
               signalingUrl = "wss://signal.relay.example/device/";
            }

            P2PObject stunSource = params.p2pObject;
            List stunUrls;
            P2PObject.VelvezaRtcInfos stunInfos;
            // Same fallback rule for STUN: when no list is supplied, a one-element list holding a
            // single public STUN server is used instead.
            if (stunSource == null || (stunInfos = stunSource.getVelvezaRtcInfos()) == null
                  || (stunUrls = stunInfos.getStunUrls()) == null) {
               stunUrls = CollectionUtils.listOf("stun:stun.l.google.com:19302");
            }

            // TURN servers have no default: turnServers stays null unless both the object and its
            // RTC infos exist, and a null list returned by the getter is passed through as null as
            // well.
            List<TurnServerInfo> turnServers = null;
            P2PObject turnSource = params.p2pObject;
            if (turnSource != null) {
               P2PObject.VelvezaRtcInfos turnInfos = turnSource.getVelvezaRtcInfos();
               if (turnInfos != null) {
                  turnServers = turnInfos.getTurnServerList();
               }
            }

            // Argument order must match the ConnectionData constructor; the three trailing
            // arguments are fixed values passed unchanged on every call.
            return new ConnectionData(
               serverId, p2pSid, androidId, sessionHash, signalingUrl, stunUrls, turnServers, false, 128, null
            );
         }
         case 4: {
            LocalFileInformationActivity activity = (LocalFileInformationActivity) payload;
            // Reads the shared static cache at call time, so a later invoke sees whatever list is
            // cached then; when it has not been set, an empty list is passed instead so the
            // provider never receives null.
            List cached = LocalFileCache.cachedList;
            List files = cached == null ? EmptyList.INSTANCE : cached;
            return new LocalFileInformationProvider(activity, files);
         }
         case 5: {
            LocalFileSearchWindow window = (LocalFileSearchWindow) payload;
            // The result intent carries REDIRECT_LOGIN_PAGE set to true for whichever activity
            // receives this result.
            Intent intent = new Intent();
            intent.putExtra("REDIRECT_LOGIN_PAGE", true);
            Activity activity = window.getActivity();
            if (activity != null) {
               // -1 is the value of Activity.RESULT_OK. The result is set before finish so that it
               // is delivered when the activity closes; each step fetches the activity again and
               // is skipped when getActivity returns null.
               activity.setResult(-1, intent);
            }

            Activity finishing = window.getActivity();
            if (finishing != null) {
               finishing.finish();
            }

            return UnitValue.INSTANCE;
         }
         case 6: {
            Activity activity = (LockedSettingActivity) payload;
            // Inflates with no parent and attachToRoot false, so the layout's root becomes the
            // returned view; the cast near the end requires that root to be a ConstraintLayout.
            View view = activity.getLayoutInflater().inflate(R.layout.activity_locked_setting, null, false);
            // missingId is set before each lookup to the id about to be searched, so when a lookup
            // returns null the throw at the end names exactly the first missing view. Lookups run
            // in a fixed order and stop at the first failure, leaving later views unchecked.
            int missingId = R.id.layout_biometric;
            ConstraintLayout layoutBiometric = (ConstraintLayout)ViewBindings.findChildViewById(view, R.id.layout_biometric);
            if (layoutBiometric != null) {
               missingId = R.id.layout_change_passcode;
               ConstraintLayout layoutChangePasscode = (ConstraintLayout)ViewBindings.findChildViewById(view, R.id.layout_change_passcode);
               if (layoutChangePasscode != null) {
                  missingId = R.id.layout_enable_passcode;
                  ConstraintLayout layoutEnablePasscode = (ConstraintLayout)ViewBindings.findChildViewById(view, R.id.layout_enable_passcode);
                  if (layoutEnablePasscode != null) {
                     missingId = R.id.layout_latency;
                     ConstraintLayout layoutLatency = (ConstraintLayout)ViewBindings.findChildViewById(view, R.id.layout_latency);
                     if (layoutLatency != null) {
                        missingId = R.id.layout_lock_notification;
                        ConstraintLayout layoutLockNotification = (ConstraintLayout)ViewBindings.findChildViewById(view, R.id.layout_lock_notification);
                        if (layoutLockNotification != null) {
                           missingId = R.id.sep_biometric;
                           // Separators, the top space and several text views are only checked for
                           // presence; they are not kept in the returned binding.
                           if (ViewBindings.findChildViewById(view, R.id.sep_biometric) != null) {
                              missingId = R.id.sep_change_passcode;
                              if (ViewBindings.findChildViewById(view, R.id.sep_change_passcode) != null) {
                                 missingId = R.id.sep_latency;
                                 if (ViewBindings.findChildViewById(view, R.id.sep_latency) != null) {
                                    missingId = R.id.sep_lock_notification;
                                    if (ViewBindings.findChildViewById(view, R.id.sep_lock_notification) != null) {
                                       missingId = R.id.space_top;
                                       if ((Space)ViewBindings.findChildViewById(view, R.id.space_top) != null) {
                                          missingId = R.id.switch_biometric;
                                          SwitchMaterial switchBiometric = (SwitchMaterial)ViewBindings.findChildViewById(view, R.id.switch_biometric);
                                          if (switchBiometric != null) {
                                             missingId = R.id.switch_enable_passcode;
                                             SwitchMaterial switchEnablePasscode = (SwitchMaterial)ViewBindings.findChildViewById(view, R.id.switch_enable_passcode);
                                             if (switchEnablePasscode != null) {
                                                missingId = R.id.text_auth_latency;
                                                if ((TextView)ViewBindings.findChildViewById(view, R.id.text_auth_latency) != null) {
                                                   missingId = R.id.text_auth_latency_hint;
                                                   if ((TextView)ViewBindings.findChildViewById(view, R.id.text_auth_latency_hint) != null) {
                                                      missingId = R.id.text_auth_latency_value;
                                                      TextView textAuthLatencyValue = (TextView)ViewBindings.findChildViewById(view, R.id.text_auth_latency_value);
                                                      if (textAuthLatencyValue != null) {
                                                         missingId = R.id.text_biometric;
                                                         if ((TextView)ViewBindings.findChildViewById(view, R.id.text_biometric) != null) {
                                                            missingId = R.id.text_biometric_description;
                                                            if ((TextView)ViewBindings.findChildViewById(view, R.id.text_biometric_description) != null) {
                                                               missingId = R.id.text_change_passcode;
                                                               if ((TextView)ViewBindings.findChildViewById(view, R.id.text_change_passcode) != null) {
                                                                  missingId = R.id.text_enable_passcode;
                                                                  if ((TextView)ViewBindings.findChildViewById(view, R.id.text_enable_passcode) != null) {
                                                                     missingId = R.id.text_lock_notification;
                                                                     if ((TextView)ViewBindings.findChildViewById(view, R.id.text_lock_notification) != null) {
                                                                        missingId = R.id.text_lock_notification_rule;
                                                                        TextView textLockNotificationRule = (TextView)ViewBindings.findChildViewById(view, R.id.text_lock_notification_rule);
                                                                        if (textLockNotificationRule != null) {
                                                                           missingId = R.id.toolbar;
                                                                           MaterialToolbar toolbar = (MaterialToolbar)ViewBindings.findChildViewById(view, R.id.toolbar);
                                                                           if (toolbar != null) {
                                                                              ConstraintLayout root = (ConstraintLayout)view;
                                                                              // Reached only when all twenty-two lookups succeed;
                                                                              // the binding keeps the root and ten of the found
                                                                              // views, in the constructor's parameter order.
                                                                              return new LockedSettingBinding(
                                                                                 root,
                                                                                 layoutBiometric,
                                                                                 layoutChangePasscode,
                                                                                 layoutEnablePasscode,
                                                                                 layoutLatency,
                                                                                 layoutLockNotification,
                                                                                 switchBiometric,
                                                                                 switchEnablePasscode,
                                                                                 textAuthLatencyValue,
                                                                                 textLockNotificationRule,
                                                                                 toolbar
                                                                              );
                                                                           }
                                                                        }
                                                                     }
                                                                  }
                                                               }
                                                            }
                                                         }
                                                      }
                                                   }
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }

            // Reached only after a failed lookup; getResourceName turns the stored id into its
            // package:type/name form for the message, and the failure is reported as a
            // NullPointerException.
            String missingName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingName));
         }
         case 7:
            // Creates a new DAO around the generated database on every call; no instance is cached
            // here, so callers that want one shared DAO must keep the result themselves.
            return new LoginDao((LoginDatabase_Impl)payload);
         case 8: {
            LoginView loginView = (LoginView) payload;
            // The layout is inflated against loginView with attachToRoot false and then added
            // explicitly, so it receives loginView's layout params yet is attached exactly once.
            View content = LayoutInflater.from(loginView.getContext()).inflate(R.layout.login_view, loginView, false);
            loginView.addView(content);
            // As in the other binding branches, missingId always holds the id being searched so
            // the final throw names the first view absent from content.
            int missingId = R.id.advanced_detail_layout;
            // Failures after the toolbar was bound report against the login view itself.
            lookup: {
               LinearLayout advancedDetailLayout = (LinearLayout)ViewBindings.findChildViewById(content, R.id.advanced_detail_layout);
               if (advancedDetailLayout != null) {
                  missingId = R.id.advanced_layout;
                  ConstraintLayout advancedLayout = (ConstraintLayout)ViewBindings.findChildViewById(content, R.id.advanced_layout);
                  if (advancedLayout != null) {
                     missingId = R.id.arrow_advanced;
                     ImageView arrowAdvanced = (ImageView)ViewBindings.findChildViewById(content, R.id.arrow_advanced);
                     if (arrowAdvanced != null) {
                        missingId = R.id.btn_login;
                        Button loginButton = (Button)ViewBindings.findChildViewById(content, R.id.btn_login);
                        if (loginButton != null) {
                           missingId = R.id.btn_qr_scanner;
                           LinearLayout qrScannerButton = (LinearLayout)ViewBindings.findChildViewById(content, R.id.btn_qr_scanner);
                           if (qrScannerButton != null) {
                              missingId = R.id.btn_server_list;
                              LinearLayout serverListButton = (LinearLayout)ViewBindings.findChildViewById(content, R.id.btn_server_list);
                              if (serverListButton != null) {
                                 missingId = R.id.button_group_host;
                                 if ((LinearLayout)ViewBindings.findChildViewById(content, R.id.button_group_host) != null) {
                                    missingId = R.id.editText_account;
                                    TextInputEditText accountEdit = (TextInputEditText)ViewBindings.findChildViewById(content, R.id.editText_account);
                                    if (accountEdit != null) {
                                       missingId = R.id.editText_description;
                                       TextInputEditText descriptionEdit = (TextInputEditText)ViewBindings.findChildViewById(content, R.id.editText_description);
                                       if (descriptionEdit != null) {
                                          missingId = R.id.editText_host;
                                          TextInputEditText hostEdit = (TextInputEditText)ViewBindings.findChildViewById(content, R.id.editText_host);
                                          if (hostEdit != null) {
                                             missingId = R.id.editText_password;
                                             TextInputEditText passwordEdit = (TextInputEditText)ViewBindings.findChildViewById(content, R.id.editText_password);
                                             if (passwordEdit != null) {
                                                missingId = R.id.editText_port;
                                                TextInputEditText portEdit = (TextInputEditText)ViewBindings.findChildViewById(content, R.id.editText_port);
                                                if (portEdit != null) {
                                                   missingId = R.id.guideline_50;
                                                   if ((Guideline)ViewBindings.findChildViewById(content, R.id.guideline_50) != null) {
                                                      missingId = R.id.login_toolbar;
                                                      // The toolbar is an included layout: its own
                                                      // children are looked up inside toolbarView, tracked
                                                      // by a separate toolbarMissingId, and bundled into a
                                                      // nested binding.
                                                      View toolbarView = ViewBindings.findChildViewById(content, R.id.login_toolbar);
                                                      if (toolbarView != null) {
                                                         int toolbarMissingId = R.id.toolbar_logo;
                                                         ImageView toolbarLogo = (ImageView)ViewBindings.findChildViewById(toolbarView, R.id.toolbar_logo);
                                                         if (toolbarLogo != null) {
                                                            toolbarMissingId = R.id.toolbar_settings;
                                                            ImageView toolbarSettings = (ImageView)ViewBindings.findChildViewById(toolbarView, R.id.toolbar_settings);
                                                            if (toolbarSettings != null) {
                                                               toolbarMissingId = R.id.toolbar_title;
                                                               TextView toolbarTitle = (TextView)ViewBindings.findChildViewById(toolbarView, R.id.toolbar_title);
                                                               if (toolbarTitle != null) {
                                                                  ConstraintLayout toolbarRoot = (ConstraintLayout)toolbarView;
                                                                  // The nested toolbar binding is built before the
                                                                  // remaining outer lookups, so a later outer failure
                                                                  // discards it along with everything else.
                                                                  LinearProgressIndicatorLayout2 toolbarBinding = new LinearProgressIndicatorLayout2(
                                                                     toolbarRoot, toolbarLogo, toolbarSettings, toolbarTitle
                                                                  );
                                                                  // Outer lookups resume here, so missingId again
                                                                  // refers to views inside content rather than inside
                                                                  // the toolbar.
                                                                  missingId = R.id.switch_https;
                                                                  SwitchCompat httpsSwitch = (SwitchCompat)ViewBindings.findChildViewById(content, R.id.switch_https);
                                                                  if (httpsSwitch != null) {
                                                                     missingId = R.id.textLayout_account;
                                                                     TextInputLayout accountLayout = (TextInputLayout)ViewBindings.findChildViewById(content, R.id.textLayout_account);
                                                                     if (accountLayout != null) {
                                                                        missingId = R.id.textLayout_host;
                                                                        TextInputLayout hostLayout = (TextInputLayout)ViewBindings.findChildViewById(content, R.id.textLayout_host);
                                                                        if (hostLayout != null) {
                                                                           missingId = R.id.textLayout_password;
                                                                           TextInputLayout passwordLayout = (TextInputLayout)ViewBindings.findChildViewById(content, R.id.textLayout_password);
                                                                           if (passwordLayout != null) {
                                                                              missingId = R.id.textLayout_port;
                                                                              TextInputLayout portLayout = (TextInputLayout)ViewBindings.findChildViewById(content, R.id.textLayout_port);
                                                                              if (portLayout != null) {
                                                                                 // The cast requires the login layout's root to be a
                                                                                 // ScrollView; otherwise it throws ClassCastException
                                                                                 // before the binding is built.
                                                                                 ScrollView root = (ScrollView)content;
                                                                                 return new RestoreLogViewBinding(
                                                                                    advancedDetailLayout,
                                                                                    advancedLayout,
                                                                                    arrowAdvanced,
                                                                                    loginButton,
                                                                                    qrScannerButton,
                                                                                    serverListButton,
                                                                                    accountEdit,
                                                                                    descriptionEdit,
                                                                                    hostEdit,
                                                                                    passwordEdit,
                                                                                    portEdit,
                                                                                    toolbarBinding,
                                                                                    httpsSwitch,
                                                                                    accountLayout,
                                                                                    hostLayout,
                                                                                    passwordLayout,
                                                                                    portLayout
                                                                                 );
                                                                              }
                                                                           }
                                                                        }
                                                                     }
                                                                  }
                                                                  // Any outer lookup that fails after the toolbar
                                                                  // binding exits the labeled block, skipping the
                                                                  // toolbar throw below, so the message at the end
                                                                  // names the outer id held in missingId.
                                                                  break lookup;
                                                               }
                                                            }
                                                         }

                                                         // Reached only when a toolbar child is missing; the
                                                         // name comes from toolbarMissingId and is resolved
                                                         // through the toolbar view's resources.
                                                         String toolbarMissingName = toolbarView.getResources().getResourceName(toolbarMissingId);
                                                         throw new NullPointerException("Missing required view with ID: ".concat(toolbarMissingName));
                                                      }
                                                   }
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }

            // Covers failed outer lookups both before and after the toolbar was bound; the
            // inflated content has already been added to loginView by this point.
            String missingName = content.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingName));
         }
         case 9: {
            MediaBackupFailedActivity activity = (MediaBackupFailedActivity) payload;
            // The applying message is resolved and shown as a progress dialog before the work
            // starts, so the dialog is already visible when the coroutine begins.
            String message = activity.getString(R.string.msg_applying);
            Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
            activity.showProgressDialog(message);
            MediaBackupViewModel viewModel = activity.getViewModel();
            ScopeHandle scope = LazyInitDelegate.scopeOf(viewModel);
            DispatcherType ioDispatcher = CoroutineDispatchers.ioDispatcher;
            // Launches the backup task coroutine in the view model's scope on the main dispatcher
            // and returns at once; this branch does not wait for the coroutine, and nothing here
            // dismisses the dialog.
            CoroutineBuildersKt.launch(scope, MainDispatcher.INSTANCE, null, new MediaBackupTaskCoroutine(viewModel, null, 1), 2);
            return UnitValue.INSTANCE;
         }
         case 10: {
            Context context = (MediaFolderManagerActivity) payload;
            ItemDecoration decoration = new ItemDecoration();
            // Only the divider color is configured, resolved through Context.getColor, which
            // applies the activity's current theme.
            decoration.dividerColor = context.getColor(R.color.colorDividerLine);
            return decoration;
         }
         case 11:
            // Reads the holder's current value at call time and passes it through ValueUnwrapper,
            // so separate invokes may return different results.
            return ValueUnwrapper.unwrap(((ValueHolder)payload).get());
         case 12: {
            PathPickerViewModel source = (PathPickerViewModel)payload;
            // A fresh view model is created and registered with the payload on each call; cases 12
            // and 14 differ only in the payload type they accept.
            BackupTaskViewModel viewModel = new BackupTaskViewModel();
            viewModel.register(source);
            return viewModel;
         }
         case 13: {
            BaseNasStatusActivity activity = (NasRebootActivity) payload;
            // Performs dependency injection into the activity through its own SDK component; case
            // 15 does the same for NasRemoveVolumeActivity.
            activity.getSdkComponent().inject(activity);
            return UnitValue.INSTANCE;
         }
         case 14: {
            PathPickerSource target = (PathPickerSource) payload;
            BackupTaskViewModel viewModel = new BackupTaskViewModel();
            viewModel.register(target);
            return viewModel;
         }
         case 15: {
            BaseNasStatusActivity source = (NasRemoveVolumeActivity)payload;
            source.getSdkComponent().inject(source);
            return UnitValue.INSTANCE;
         }
         case 16: {
            CoroutineJob value = (CoroutineJob)
               ((BackupTaskViewModel)payload).lazyState.getValue();
            DispatcherType ioDispatcher = CoroutineDispatchers.ioDispatcher;
            MainDispatcher mainDispatcher = MainDispatcher.INSTANCE;
            JobFlow job = (JobFlow) value;
            // The job is combined with the main dispatcher into a context, and the returned flow
            // is built from that context.
            return BuildersKt.asFlow(ScopeContextFactory.createContext(job, mainDispatcher));
         }
         case 17:
            // Each call wraps the store in a new holder, so two invokes give two independent
            // holders over the same store.
            return new ObservableStateHolder((StateStore)payload);
         case 18: {
            ComponentActivity activity = (OpenSourceLicensesActivity) payload;
            // Going through the OnBackPressedDispatcher lets any enabled registered callbacks
            // handle the press first, falling back to the activity's default back handling only
            // when none does.
            activity.getOnBackPressedDispatcher().onBackPressed();
            return UnitValue.INSTANCE;
         }
         case 19: {
            Activity activity = (PasswordChangeActivity) payload;
            // Same first-missing-view pattern as the other bindings; the four spacer views are
            // only checked for presence and are not kept.
            View view = activity.getLayoutInflater().inflate(R.layout.activity_password_invalid, null, false);
            int missingId = R.id.account_text;
            TextView accountText = (TextView)ViewBindings.findChildViewById(view, R.id.account_text);
            if (accountText != null) {
               missingId = R.id.alpha_numeric_text;
               AppCompatCheckBox alphaNumericCheck = (AppCompatCheckBox)ViewBindings.findChildViewById(view, R.id.alpha_numeric_text);
               if (alphaNumericCheck != null) {
                  missingId = R.id.apply_button;
                  Button applyButton = (Button)ViewBindings.findChildViewById(view, R.id.apply_button);
                  if (applyButton != null) {
                     missingId = R.id.keep_password_text;
                     TextView keepPasswordText = (TextView)ViewBindings.findChildViewById(view, R.id.keep_password_text);
                     if (keepPasswordText != null) {
                        missingId = R.id.min_length_text;
                        AppCompatCheckBox minLengthCheck = (AppCompatCheckBox)ViewBindings.findChildViewById(view, R.id.min_length_text);
                        if (minLengthCheck != null) {
                           missingId = R.id.password_confirm_edittext;
                           TextInputEditText passwordConfirmEdit = (TextInputEditText)ViewBindings.findChildViewById(view, R.id.password_confirm_edittext);
                           if (passwordConfirmEdit != null) {
                              missingId = R.id.password_confirm_edittext_layout;
                              TextInputLayout passwordConfirmLayout = (TextInputLayout)ViewBindings.findChildViewById(view, R.id.password_confirm_edittext_layout);
                              if (passwordConfirmLayout != null) {
                                 missingId = R.id.password_edittext;
                                 TextInputEditText passwordEdit = (TextInputEditText)ViewBindings.findChildViewById(view, R.id.password_edittext);
                                 if (passwordEdit != null) {
                                    missingId = R.id.password_edittext_layout;
                                    TextInputLayout passwordLayout = (TextInputLayout)ViewBindings.findChildViewById(view, R.id.password_edittext_layout);
                                    if (passwordLayout != null) {
                                       missingId = R.id.spacer;
                                       if (ViewBindings.findChildViewById(view, R.id.spacer) != null) {
                                          missingId = R.id.spacer_adv_pwd;
                                          if (ViewBindings.findChildViewById(view, R.id.spacer_adv_pwd) != null) {
                                             missingId = R.id.spacer_bottom;
                                             if (ViewBindings.findChildViewById(view, R.id.spacer_bottom) != null) {
                                                missingId = R.id.spacer_edit;
                                                if (ViewBindings.findChildViewById(view, R.id.spacer_edit) != null) {
                                                   missingId = R.id.special_char_text;
                                                   AppCompatCheckBox specialCharCheck = (AppCompatCheckBox)ViewBindings.findChildViewById(view, R.id.special_char_text);
                                                   if (specialCharCheck != null) {
                                                      missingId = R.id.title_text;
                                                      TextView titleText = (TextView)ViewBindings.findChildViewById(view, R.id.title_text);
                                                      if (titleText != null) {
                                                         missingId = R.id.toolbar;
                                                         Toolbar toolbar = (Toolbar)ViewBindings.findChildViewById(view, R.id.toolbar);
                                                         if (toolbar != null) {
                                                            missingId = R.id.upper_lower_text;
                                                            AppCompatCheckBox upperLowerCheck = (AppCompatCheckBox)ViewBindings.findChildViewById(view, R.id.upper_lower_text);
                                                            if (upperLowerCheck != null) {
                                                               ConstraintLayout root = (ConstraintLayout)view;
                                                               // Built only when all seventeen lookups succeed; the
                                                               // binding holds the root plus thirteen views, and
                                                               // the root must be a ConstraintLayout for the cast
                                                               // above.
                                                               return new PasswordInvalidBinding(
                                                                  root,
                                                                  accountText,
                                                                  alphaNumericCheck,
                                                                  applyButton,
                                                                  keepPasswordText,
                                                                  minLengthCheck,
                                                                  passwordConfirmEdit,
                                                                  passwordConfirmLayout,
                                                                  passwordEdit,
                                                                  passwordLayout,
                                                                  specialCharCheck,
                                                                  titleText,
                                                                  toolbar,
                                                                  upperLowerCheck
                                                               );
                                                            }
                                                         }
                                                      }
                                                   }
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }

            // Reports the first missing view, resolved through the inflated view's resources.
            String missingName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingName));
         }
         case 20: {
            // Dereferencing source.descriptor means a null source or a null descriptor throws
            // NullPointerException before the new holder is returned.
            SourceInfo source = ((SourceHolder)payload).source;
            ResultHolder result = new ResultHolder();
            String name = source.descriptor.name;
            return result;
         }
         case 21: {
            PolymorphicProbe probe = (PolymorphicProbe)payload;
            ModeKind kind = ModeKind.LOADING;
            // No type parameters: the empty array becomes an empty list for the descriptor.
            TreeNode[] typeParameters = new TreeNode[0];
            // The builder is another multi-tag function with tag 22 and the same probe; it fills
            // the builder's element list when invoked below.
            ValueFunction builder = new MultiActionFunction(22, probe);
            Intrinsics.checkNotNullParameter("kotlinx.serialization.Polymorphic", "serialName");
            // Both checks run before the builder, so a rejected name or kind throws
            // IllegalArgumentException without any builder work being done.
            if (StringUtils.isBlank("kotlinx.serialization.Polymorphic")) {
               throw new IllegalArgumentException("Blank serial names are prohibited");
            }

            if (kind.equals(ModeKind.EMPTY)) {
               throw new IllegalArgumentException(
                  "For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead"
               );
            }

            ClassDescriptorBuilder builderAction = new ClassDescriptorBuilder("kotlinx.serialization.Polymorphic");
            builder.invoke(builderAction);
            // The element count is read after builder.invoke, because elements are only added
            // while the builder runs.
            int elementsCount = builderAction.elements.size();
            List typeParameterList = ByteFormatter.toList(typeParameters);
            DescriptorImpl descriptor = new DescriptorImpl(
               "kotlinx.serialization.Polymorphic", kind, elementsCount, typeParameterList, builderAction
            );
            // Pairs the finished descriptor with the probe's base class.
            return new ContextualDescriptor(descriptor, probe.baseClass);
         }
         case 22: {
            // The producer is asked for the file anew on every call, so nothing about the path is
            // remembered between invokes.
            File file = (File)((DataStoreFileProducer)payload).get();
            // The extension must equal preferences_pb exactly; any other extension throws
            // IllegalStateException whose message names the offending file.
            if (!FileExtensions.extensionOf(file).equals("preferences_pb")) {
               throw new IllegalStateException(
                  (("File extension for file: " + file) + " does not match required extension"
                        + " for Preferences file: preferences_pb")
                     .toString()
               );
            } else {
               // On success the absolute form is returned, with a relative path resolved against
               // the process's user.dir directory.
               File absoluteFile = file.getAbsoluteFile();
               Intrinsics.checkNotNullExpressionValue(absoluteFile, "getAbsoluteFile(...)");
               return absoluteFile;
            }
         }
         case 23: {
            Activity activity = (PrivacyActivity) payload;
            View view = activity.getLayoutInflater().inflate(R.layout.activity_privacy, null, false);
            // Same first-missing-view pattern with three required views; the root must be a
            // RelativeLayout for the cast below.
            int missingId = R.id.progressbar;
            ProgressBar progressBar = (ProgressBar)ViewBindings.findChildViewById(view, R.id.progressbar);
            if (progressBar != null) {
               missingId = R.id.toolbar;
               Toolbar toolbar = (Toolbar)ViewBindings.findChildViewById(view, R.id.toolbar);
               if (toolbar != null) {
                  missingId = R.id.webview;
                  WebView webView = (WebView)ViewBindings.findChildViewById(view, R.id.webview);
                  if (webView != null) {
                     RelativeLayout root = (RelativeLayout)view;
                     return new ActivityPrivacyBinding(root, progressBar, toolbar, webView);
                  }
               }
            }

            String missingName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingName));
         }
         case 24:
            ((DeferredTask)payload).execute();
            return UnitValue.INSTANCE;
         case 25:
            // Hands the event to the static handler; any exception it throws propagates out of
            // invoke.
            EventHandler.handle((Event)payload);
            return UnitValue.INSTANCE;
         case 26: {
            // The call is read into a local once, so the null check and the cancel both act on the
            // same reference even if the runnable's field changes in between.
            RemoteCall call = ((OkHttpCallRunnable)payload).call;
            Intrinsics.checkNotNull(call);
            call.cancel();
            return UnitValue.INSTANCE;
         }
         case 27: {
            FrameAwaiterHost host = (FrameAwaiterHost) payload;
            PendingFrame frameAwaiter;
            // The awaiter is taken and the state checked under host.lock, so both come from one
            // consistent snapshot.
            synchronized (host.lock) {
               frameAwaiter = host.takeFrameAwaiter();
               // States ordered at or before ShuttingDown in the enum count as shut down: a
               // CancellationException carrying host.failure as its cause is thrown while still
               // inside the lock, and no awaiter is resumed.
               if (((RecomposerState)host.state.getValue()).compareTo(RecomposerState.ShuttingDown) <= 0) {
                  Throwable cause = host.failure;
                  CancellationException exception = new CancellationException(
                     "Recomposer shutdown; frame clock awaiter will never resume"
                  );
                  exception.initCause(cause);
                  throw exception;
               }
            }

            // The continuation is resumed after leaving the synchronized block, so the code it
            // runs does not execute while host.lock is held; a null awaiter means there is nothing
            // to resume.
            if (frameAwaiter != null) {
               UnitValue unit = UnitValue.INSTANCE;
               ((Continuation2) frameAwaiter).resume(unit);
            }

            return UnitValue.INSTANCE;
         }
         case 28:
            // Like case 7, wraps the generated database in a new DAO on every call.
            return new RecordDao((RecordDatabase_Impl)payload);
         // Every tag not handled above, negative ones included, lands here and clears the
         // activity's preloaded backup set.
         default:
            ((RemotePathPickerActivity)payload).preloadedBackupSet = null;
            return UnitValue.INSTANCE;
      }
   }
}
