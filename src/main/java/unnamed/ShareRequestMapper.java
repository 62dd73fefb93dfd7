/*
 * Maps a server error code and message to a result, as a three-argument Kotlin suspend lambda
 * whose variant picks one of 22 mappings. invoke builds a fresh instance with the same variant,
 * stores the code and message on it and runs invokeSuspend at once with Unit, so nothing suspends
 * in this code. Most variants return ErrorResult2, some after rewriting particular codes; variants
 * 5 and 6 can return ActionSuccess, and variants 10 and 16 always throw
 * VelvezaConnectionException.
 */
package unnamed;

import com.velveza.connection.kt.VelvezaConnectionException;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;

public final class ShareRequestMapper extends SuspendLambda implements Function3<Object, Object, Object, Object> {
/**
 * Set by invoke on the new instance just before invokeSuspend reads it; on the instance that
 * invoke is called on it stays unused.
 */
public int errorCode;
public String message;
/**
 * Fixed at construction; values 0 to 20 each have their own case, and invoke turns any other value
 * into 21.
 */
public final int variant;

/**
 * invoke always passes 3, the number of arguments it takes.
 */
public ShareRequestMapper(int arity, Continuation continuation, int variant) {
super(arity, continuation);
this.variant = variant;
}

/**
 * p1 must be a Number, p2 a String or null and p3 the Continuation; another type ends in
 * ClassCastException.
 */
@Override
public final Object invoke(Object p1, Object p2, Object p3) {
int number;
switch (variant) {
case 0:
number = ((Number) p1).intValue();
// A new instance per call means each call gets its own code and message fields.
ShareRequestMapper lambda = new ShareRequestMapper(3, (Continuation) p3, 0);
lambda.errorCode = number;
lambda.message = (String) p2;
return lambda.invokeSuspend(UnitValue.INSTANCE);
case 1:
number = ((Number) p1).intValue();
lambda = new ShareRequestMapper(3, (Continuation) p3, 1);
lambda.errorCode = number;
lambda.message = (String) p2;
return lambda.invokeSuspend(UnitValue.INSTANCE);
case 2:
number = ((Number) p1).intValue();
lambda = new ShareRequestMapper(3, (Continuation) p3, 2);
lambda.errorCode = number;
lambda.message = (String) p2;
return lambda.invokeSuspend(UnitValue.INSTANCE);
case 3:
number = ((Number) p1).intValue();
lambda = new ShareRequestMapper(3, (Continuation) p3, 3);
lambda.errorCode = number;
lambda.message = (String) p2;
return lambda.invokeSuspend(UnitValue.INSTANCE);
case 4:
number = ((Number) p1).intValue();
lambda = new ShareRequestMapper(3, (Continuation) p3, 4);
lambda.errorCode = number;
lambda.message = (String) p2;
return lambda.invokeSuspend(UnitValue.INSTANCE);
case 5:
number = ((Number) p1).intValue();
lambda = new ShareRequestMapper(3, (Continuation) p3, 5);
lambda.errorCode = number;
lambda.message = (String) p2;
return lambda.invokeSuspend(UnitValue.INSTANCE);
case 6:
number = ((Number) p1).intValue();
lambda = new ShareRequestMapper(3, (Continuation) p3, 6);
lambda.errorCode = number;
lambda.message = (String) p2;
return lambda.invokeSuspend(UnitValue.INSTANCE);
case 7:
number = ((Number) p1).intValue();
lambda = new ShareRequestMapper(3, (Continuation) p3, 7);
lambda.errorCode = number;
lambda.message = (String) p2;
return lambda.invokeSuspend(UnitValue.INSTANCE);
case 8:
number = ((Number) p1).intValue();
lambda = new ShareRequestMapper(3, (Continuation) p3, 8);
lambda.errorCode = number;
lambda.message = (String) p2;
return lambda.invokeSuspend(UnitValue.INSTANCE);
case 9:
number = ((Number) p1).intValue();
lambda = new ShareRequestMapper(3, (Continuation) p3, 9);
lambda.errorCode = number;
lambda.message = (String) p2;
return lambda.invokeSuspend(UnitValue.INSTANCE);
case 10:
number = ((Number) p1).intValue();
lambda = new ShareRequestMapper(3, (Continuation) p3, 10);
lambda.errorCode = number;
lambda.message = (String) p2;
lambda.invokeSuspend(UnitValue.INSTANCE);
// invokeSuspend for variant 10 always throws, so this line is never reached; the same holds for
// variant 16 below.
throw null;
case 11:
number = ((Number) p1).intValue();
lambda = new ShareRequestMapper(3, (Continuation) p3, 11);
lambda.errorCode = number;
lambda.message = (String) p2;
return lambda.invokeSuspend(UnitValue.INSTANCE);
case 12:
number = ((Number) p1).intValue();
lambda = new ShareRequestMapper(3, (Continuation) p3, 12);
lambda.errorCode = number;
lambda.message = (String) p2;
return lambda.invokeSuspend(UnitValue.INSTANCE);
case 13:
number = ((Number) p1).intValue();
lambda = new ShareRequestMapper(3, (Continuation) p3, 13);
lambda.errorCode = number;
lambda.message = (String) p2;
return lambda.invokeSuspend(UnitValue.INSTANCE);
case 14:
number = ((Number) p1).intValue();
lambda = new ShareRequestMapper(3, (Continuation) p3, 14);
lambda.errorCode = number;
lambda.message = (String) p2;
return lambda.invokeSuspend(UnitValue.INSTANCE);
case 15:
number = ((Number) p1).intValue();
lambda = new ShareRequestMapper(3, (Continuation) p3, 15);
lambda.errorCode = number;
lambda.message = (String) p2;
return lambda.invokeSuspend(UnitValue.INSTANCE);
case 16:
number = ((Number) p1).intValue();
lambda = new ShareRequestMapper(3, (Continuation) p3, 16);
lambda.errorCode = number;
lambda.message = (String) p2;
lambda.invokeSuspend(UnitValue.INSTANCE);
throw null;
case 17:
number = ((Number) p1).intValue();
lambda = new ShareRequestMapper(3, (Continuation) p3, 17);
lambda.errorCode = number;
lambda.message = (String) p2;
return lambda.invokeSuspend(UnitValue.INSTANCE);
case 18:
number = ((Number) p1).intValue();
lambda = new ShareRequestMapper(3, (Continuation) p3, 18);
lambda.errorCode = number;
lambda.message = (String) p2;
return lambda.invokeSuspend(UnitValue.INSTANCE);
case 19:
number = ((Number) p1).intValue();
lambda = new ShareRequestMapper(3, (Continuation) p3, 19);
lambda.errorCode = number;
lambda.message = (String) p2;
return lambda.invokeSuspend(UnitValue.INSTANCE);
case 20:
number = ((Number) p1).intValue();
lambda = new ShareRequestMapper(3, (Continuation) p3, 20);
lambda.errorCode = number;
lambda.message = (String) p2;
return lambda.invokeSuspend(UnitValue.INSTANCE);
default:
number = ((Number) p1).intValue();
// Any variant outside 0 to 20 is rebuilt as 21, which the default case of invokeSuspend handles.
lambda = new ShareRequestMapper(3, (Continuation) p3, 21);
lambda.errorCode = number;
lambda.message = (String) p2;
return lambda.invokeSuspend(UnitValue.INSTANCE);
}
}

/**
 * Every case first copies the stored fields and calls throwOnFailure, which rethrows the error
 * held by a failed Result passed in; the Unit that invoke passes goes straight through.
 */
@Override
public final Object invokeSuspend(Object result) {
try {
int code;
String msg;
switch (variant) {
case 0:
code = errorCode;
msg = message;
ResultKt.throwOnFailure(result);
return new ErrorResult2(code, msg);
case 1:
code = errorCode;
msg = message;
ResultKt.throwOnFailure(result);
// For example code 5018 becomes 50183; every other code is kept as is.
if (code == 5018) {
code = 50183;
}

return new ErrorResult2(code, msg);
case 2:
code = errorCode;
msg = message;
ResultKt.throwOnFailure(result);
// Variants 2 and 4 use the same table; variant 3 differs only in the results for 5018 and 5019.
if (code == 5018) {
code = 50181;
} else if (code == 5019) {
code = 50193;
} else if (code == 5025) {
code = 50252;
}

return new ErrorResult2(code, msg);
case 3:
code = errorCode;
msg = message;
ResultKt.throwOnFailure(result);
if (code == 5018) {
code = 50182;
} else if (code == 5019) {
code = 50194;
} else if (code == 5025) {
code = 50252;
}

return new ErrorResult2(code, msg);
case 4:
code = errorCode;
msg = message;
ResultKt.throwOnFailure(result);
if (code == 5018) {
code = 50181;
} else if (code == 5019) {
code = 50193;
} else if (code == 5025) {
code = 50252;
}

return new ErrorResult2(code, msg);
case 5:
code = errorCode;
msg = message;
ResultKt.throwOnFailure(result);
// Inverted check: 5301 or 5303 gives ActionSuccess with Unit, and any other code, say 5000, gives
// an error result.
if (code != 5301 && code != 5303) {
return new ErrorResult2(code, msg);
}

return new ActionSuccess(UnitValue.INSTANCE);
case 6:
code = errorCode;
msg = message;
ResultKt.throwOnFailure(result);
// Only 5000 stays an error here; any other code, say 5018, gives ActionSuccess with false.
if (code == 5000) {
return new ErrorResult2(code, msg);
}

return new ActionSuccess(Boolean.FALSE);
case 7:
code = errorCode;
msg = message;
ResultKt.throwOnFailure(result);
// Codes other than 5008, 5041 and 5302 pass through unchanged.
if (code == 5008) {
code = 50085;
} else if (code == 5041) {
code = 50413;
} else if (code == 5302) {
code = 53021;
}

return new ErrorResult2(code, msg);
case 8:
code = errorCode;
msg = message;
ResultKt.throwOnFailure(result);
if (code == 5016) {
code = 50164;
} else if (code == 5025) {
// The same input 5025 is rewritten differently per variant: 50252 in 2 to 4, 502511 here, 50253 in
// 10 and 16, and 50254 in the default case.
code = 502511;
} else if (code == 5028) {
code = 50282;
}

return new ErrorResult2(code, msg);
case 9:
code = errorCode;
msg = message;
ResultKt.throwOnFailure(result);
// Variants 9, 11 to 15 and 17 to 20 all pass the code and message through unchanged.
return new ErrorResult2(code, msg);
case 10:
code = errorCode;
msg = message;
ResultKt.throwOnFailure(result);
if (code == 5025) {
code = 50253;
}

// Variants 10 and 16 never return a result. They throw VelvezaConnectionException, turning 5025
// into 50253 first.
throw new VelvezaConnectionException(code, msg);
case 11:
code = errorCode;
msg = message;
ResultKt.throwOnFailure(result);
return new ErrorResult2(code, msg);
case 12:
code = errorCode;
msg = message;
ResultKt.throwOnFailure(result);
return new ErrorResult2(code, msg);
case 13:
code = errorCode;
msg = message;
ResultKt.throwOnFailure(result);
return new ErrorResult2(code, msg);
case 14:
code = errorCode;
msg = message;
ResultKt.throwOnFailure(result);
return new ErrorResult2(code, msg);
case 15:
code = errorCode;
msg = message;
ResultKt.throwOnFailure(result);
return new ErrorResult2(code, msg);
case 16:
code = errorCode;
msg = message;
ResultKt.throwOnFailure(result);
if (code == 5025) {
code = 50253;
}

throw new VelvezaConnectionException(code, msg);
case 17:
code = errorCode;
msg = message;
ResultKt.throwOnFailure(result);
return new ErrorResult2(code, msg);
case 18:
code = errorCode;
msg = message;
ResultKt.throwOnFailure(result);
return new ErrorResult2(code, msg);
case 19:
code = errorCode;
msg = message;
ResultKt.throwOnFailure(result);
return new ErrorResult2(code, msg);
case 20:
code = errorCode;
msg = message;
ResultKt.throwOnFailure(result);
return new ErrorResult2(code, msg);
default:
code = errorCode;
msg = message;
ResultKt.throwOnFailure(result);
if (code == 5025) {
code = 50254;
}

return new ErrorResult2(code, msg);
}
} catch (Throwable throwable) {
// Rethrows whatever was thrown, including VelvezaConnectionException from variants 10 and 16, as
// the same object.
throw sneakyThrow(throwable);
}
}

// rethrows checked exceptions unchanged from a method that does not declare them
@SuppressWarnings("unchecked")
private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
throw (T) thrown;
}
}
